/*
 * Maps an integer index to one of thirty localized string descriptors for sign-in, registration,
 * password reset and trial-offer text, exposed as a no-argument function. A caller fixes the index
 * in the constructor and then calls invoke, which builds a new StringResource on every call;
 * nothing is cached or shared between instances. Each descriptor pairs a key and a
 * "string:"-prefixed id with two ResourceItem entries. One entry carries the qualifiers built from
 * "ru" and the other carries none. Each entry names a compiled strings file plus a byte offset and
 * a length inside it.
 */
package resources;

import app.resources.LanguageQualifiers.HashCombiner;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds the string resource picked by {@code index}, backed by a Russian and a default strings file.
 */
public final class InfoIntent implements Function0 {
    /**
     * Selects which descriptor invoke builds and is fixed at construction, so one instance always
     * yields the same key. Values 0 to 28 each map to a distinct key, and any other value,
     * negative or larger, falls through to the default key.
     */
    public final int index;

    /**
     * No range check is done, so an out-of-range index is accepted here and only changes which
     * branch invoke takes.
     */
    public InfoIntent(int index) {
        this.index = index;
    }

    /**
     * Implements the raw Function0 interface, so the result is typed Object and callers must cast
     * it to StringResource. Each call allocates a fresh descriptor and item set from the same
     * literals, so repeated calls on one instance give distinct objects.
     */
    @Override
    public final Object invoke() {
        // Index order follows neither the alphabetical order of the keys nor their offsets.
        // Authorization keys sit at 4, 16 and 28 and paywall keys at 9 and 20, mixed in with the
        // registration keys, so the numbering must stay in step with every place that constructs
        // these instances.
        switch (this.index) {
            case 0 -> {
                // The first item applies when the "ru" qualifiers match and reads 32 bytes
                // starting at byte 18688 of the Russian file. The second item, with an empty
                // qualifier set, is the fallback and reads 32 bytes at byte 12069 of the default
                // file. Each offset and length must match the compiled file, or the lookup reads
                // the wrong bytes.
                return new StringResource("string:registration_and", "registration_and", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18688L, 32L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12069L, 32L)}));
            }
            case 1 -> {
                // The two items cannot share offsets or lengths, because the translations differ
                // in size: the Russian text spans 82 bytes from 18721, while the default spans 62
                // bytes from 12102.
                return new StringResource("string:registration_create_an_account", "registration_create_an_account", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18721L, 82L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12102L, 62L)}));
            }
            case 2 -> {
                return new StringResource("string:registration_e_mail", "registration_e_mail", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18804L, 35L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12165L, 35L)}));
            }
            case 3 -> {
                return new StringResource("string:registration_enter_email", "registration_enter_email", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18840L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12201L, 48L)}));
            }
            case 4 -> {
                // Authorization keys lie far earlier in both files than the registration keys, at
                // 1678 in the Russian file and 1017 in the default. A higher or lower index
                // therefore says nothing about where the bytes are.
                return new StringResource("string:authorization_google", "authorization_google", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1678L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1017L, 36L)}));
            }
            case 5 -> {
                return new StringResource("string:registration_enter_password", "registration_enter_password", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18901L, 71L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12250L, 55L)}));
            }
            case 6 -> {
                return new StringResource("string:registration_google", "registration_google", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 18973L, 35L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12306L, 35L)}));
            }
            case 7 -> {
                return new StringResource("string:registration_password", "registration_password", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19285L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12542L, 41L)}));
            }
            case 8 -> {
                // The default entry, 199 bytes at 12342, ends at 12540, just before
                // registration_password begins at 12542, even though that key has the lower index
                // 7. Resizing one entry shifts the offsets of those after it in the file, not
                // those after it in this switch.
                return new StringResource("string:registration_password_error", "registration_password_error", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19009L, 275L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12342L, 199L)}));
            }
            case 9 -> {
                // Paywall keys sit between the authorization and registration blocks, at 13919 in
                // the Russian file and 9028 in the default.
                return new StringResource("string:paywall_trial_offer_price", "paywall_trial_offer_price", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13919L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9028L, 41L)}));
            }
            case 10 -> {
                // This is the longest entry in the switch: 475 bytes in the Russian file against
                // 255 in the default.
                return new StringResource("string:registration_privacy_disclaimer", "registration_privacy_disclaimer", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19331L, 475L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12584L, 255L)}));
            }
            case 11 -> {
                return new StringResource("string:registration_privacy_policy", "registration_privacy_policy", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19807L, 107L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12840L, 55L)}));
            }
            case 12 -> {
                return new StringResource("string:registration_referral_code", "registration_referral_code", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19915L, 74L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12896L, 54L)}));
            }
            case 13 -> {
                return new StringResource("string:registration_referral_error", "registration_referral_error", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 19990L, 75L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 12951L, 55L)}));
            }
            case 14 -> {
                // The Russian entry starts at 20066 and is 136 bytes long, so it ends at 20201.
                // The next bytes used belong to the repeat-password error at 20203, not to the
                // repeat-password label that follows in this switch.
                return new StringResource("string:registration_referral_holder", "registration_referral_holder", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20066L, 136L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13007L, 76L)}));
            }
            case 15 -> {
                // Index 15 is stored after index 17 in both files, at 20294 versus 20203 and at
                // 13159 versus 13084. Adjacent cases are therefore not adjacent entries in the
                // file.
                return new StringResource("string:registration_repeat_password", "registration_repeat_password", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20294L, 80L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13159L, 56L)}));
            }
            case 16 -> {
                return new StringResource("string:authorization_label", "authorization_label", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1715L, 71L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1054L, 43L)}));
            }
            case 17 -> {
                return new StringResource("string:registration_repeat_password_error", "registration_repeat_password_error", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20203L, 90L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13084L, 74L)}));
            }
            case 18 -> {
                return new StringResource("string:registration_sign_in", "registration_sign_in", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20375L, 40L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13216L, 40L)}));
            }
            case 19 -> {
                return new StringResource("string:registration_sign_up", "registration_sign_up", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20416L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13257L, 40L)}));
            }
            case 20 -> {
                // The trial offer title follows the trial offer price directly in both files:
                // 13919 plus 57 leads to 13977 in Russian, and 9028 plus 41 leads to 9070 in the
                // default.
                return new StringResource("string:paywall_trial_offer_title", "paywall_trial_offer_title", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13977L, 77L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9070L, 49L)}));
            }
            case 21 -> {
                return new StringResource("string:registration_terms", "registration_terms", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20567L, 110L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13348L, 66L)}));
            }
            case 22 -> {
                // Terms-of-use at index 22 comes before terms at index 21 in both files, 20477
                // before 20567 and 13298 before 13348.
                return new StringResource("string:registration_terms_of_use", "registration_terms_of_use", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20477L, 89L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13298L, 49L)}));
            }
            case 23 -> {
                // The Russian and default lengths are close here, 41 and 29 bytes, because the
                // texts are short.
                return new StringResource("string:reset_password_ok", "reset_password_ok", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20678L, 41L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13415L, 29L)}));
            }
            case 24 -> {
                return new StringResource("string:reset_password_reset_password", "reset_password_reset_password", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20720L, 73L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13445L, 57L)}));
            }
            case 25 -> {
                // The Russian entry at 20948 follows the text alert entry of index 26, which ends
                // at 20946. File order again runs opposite to index order.
                return new StringResource("string:reset_password_text", "reset_password_text", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20948L, 183L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13613L, 143L)}));
            }
            case 26 -> {
                return new StringResource("string:reset_password_text_alert", "reset_password_text_alert", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 20794L, 153L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13503L, 109L)}));
            }
            case 27 -> {
                return new StringResource("string:reset_password_title", "reset_password_title", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21207L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13816L, 48L)}));
            }
            case 28 -> {
                // Like the other authorization keys, this one sits near the start of each file, at
                // 1787 in Russian and 1098 in the default, right after authorization_label.
                return new StringResource("string:authorization_or", "authorization_or", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1787L, 32L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1098L, 28L)}));
            }
            // Catches every index except 0 to 28, so a bad index silently yields
            // reset_password_title_alert instead of throwing. A new key needs its own case above
            // this branch, because index 29 and higher already land here.
            default -> {
                // These bytes lie just before reset_password_title in both files: 74 bytes from
                // 21132 run up to 21207 in Russian, and 58 bytes from 13757 run up to 13816 in the
                // default.
                return new StringResource("string:reset_password_title_alert", "reset_password_title_alert", SetsKt.setOf(new ResourceItem[] {new ResourceItem(HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21132L, 74L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13757L, 58L)}));
            }
        }
    }
}
