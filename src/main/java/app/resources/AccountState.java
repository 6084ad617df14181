/*
 * Builds Compose Multiplatform string resource descriptors on demand: a constructor fixes an
 * integer index, and each call to invoke switches on that index to create a StringResource for one
 * string key. Most keys get two ResourceItem entries. One carries the qualifier set returned by
 * HashCombiner.languageQualifiers("ru") and points into the values-ru strings file. The other has
 * an empty qualifier set and points into the values strings file. Each entry is located by an
 * offset and a size inside its file, so the numbers here must match the packed files. Nothing is
 * cached: every invoke call allocates fresh objects, and instances share no state.
 */
package app.resources;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import app.resources.LanguageQualifiers.HashCombiner;

/**
 * Implemented as a raw Function0 so one class can serve as the supplier for many different
 * strings, told apart only by the index it was built with; invoke therefore returns Object, which
 * is always a StringResource.
 */
public final class AccountState implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 28 have their
     * own cases, and every other value, including negatives, falls to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking it; an index outside 0 to 28 is not rejected here and
     * silently yields the default branch's string when invoked.
     */
    public AccountState(int i) {
        this.index = i;
    }

    /**
     * Reads only the final index field and creates new objects, so repeated or concurrent calls on
     * one instance produce equal but distinct StringResource values.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are not in alphabetical or file order; the index-to-key mapping is the only
        // contract. Renumbering a case changes which string every holder of that index receives.
        switch (this.index) {
            // Worked example for case 0: the localized entry spans 91 bytes starting at offset
            // 22513, that is offsets 22513 through 22603, and the unqualified entry spans 43 bytes
            // from offset 14861. In the Compose resources ResourceItem constructor the last two
            // arguments are the entry's offset and size in the .cvr file.
            case 0: {
                // Every case recomputes this qualifier set rather than sharing one instance, so
                // each returned resource carries its own qualifiers.
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The path is relative to the composeResources root and names the values-ru
                // variant of the strings file; the offset and size must stay in step with that
                // file's layout.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22513, 91);
                // An empty qualifier set marks the unqualified entry, which matches regardless of
                // language qualifiers and is paired with the localized entry in the returned set.
                Set noQualifiers = SetsKt.emptySet();
                // The first argument is the key prefixed with "string:", and the second is the
                // bare key; both must name the same key in every case.
                return new StringResource("string:settings_split_apps", "settings_split_apps", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14861, 43)));
            }
            // Case 0 ends at offset 22604, and this entry starts at 22605. Consecutive keys in the
            // values-ru file therefore sit one byte apart, so a size change in one entry shifts
            // the offsets of all entries after it.
            case 1: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22605, 53);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_bypass_vpn", "settings_split_bypass_vpn", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14905, 49)));
            }
            case 2: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The localized entry is 252 bytes against 128 for the unqualified one, so sizes
                // differ per file and cannot be copied across.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22659, 252);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_configuration_changed", "settings_split_configuration_changed", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14955, 128)));
            }
            // Offset 22659 plus size 252 from case 2 gives 22911; this entry starts one byte later
            // at 22912, so cases 0 to 3 follow one another in the values-ru file.
            case 3: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22912, 43);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_mode", "settings_split_mode", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15084, 35)));
            }
            case 4: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // File order and case order diverge here. Case 5 starts at 22956 with size 311 and
                // ends before 23267, and this entry begins at 23268, so case 5's string precedes
                // case 4's string in the file.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23268, 98);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_not_use", "settings_split_not_use", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15292, 54)));
            }
            case 5: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The unqualified entry at 15120 with size 171 likewise precedes case 4's
                // unqualified entry at 15292; the two variant files follow the same key ordering.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22956, 311);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_not_use_subtitle", "settings_split_not_use_subtitle", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15120, 171)));
            }
            case 6: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // Offset 23268 plus size 98 from case 4 gives 23366; this entry begins at 23367.
                // The next entry in file order belongs to case 11, not case 7.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23367, 70);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_select_mode", "settings_split_select_mode", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15347, 50)));
            }
            case 7: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // Here the offsets jump back to a different region of both files, 14335 and 9324.
                // The default branch's entries end just before these offsets: 14246 plus 88 gives
                // 14334, and 9271 plus 52 gives 9323.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14335, 56);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:rate_app_dialog_skip", "rate_app_dialog_skip", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9324, 36)));
            }
            case 8: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The localized entry covers offsets 2088 through 2174. Case 19's only entry
                // begins at 2176, one byte after this entry ends.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2088, 87);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:authorization_trial_promo_title", "authorization_trial_promo_title", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1287, 75)));
            }
            case 9: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // This entry has the smallest offsets in the class, 889 and 375, so entries near
                // the start of each file sit here; the same one-byte spacing rule applies to
                // whatever precedes them.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 889, 103);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:about_us_privacy_policy", "about_us_privacy_policy", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 375, 51)));
            }
            case 10: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // In file order this entry follows case 12, which ends at 23808, and comes before
                // case 15 at 23896, so indices 10 to 17 are interleaved within one contiguous
                // block.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23809, 86);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_use", "settings_split_use", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15601, 42)));
            }
            case 11: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23438, 299);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_use_subtitle", "settings_split_use_subtitle", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15398, 159)));
            }
            case 12: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23738, 70);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:settings_split_use_vpn", "settings_split_use_vpn", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15558, 42)));
            }
            case 13: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // Offset 23965 follows case 15, which runs from 23896 for 68 bytes, and is
                // followed by case 14 at 24029. The chain continues through case 16 at 24106 and
                // case 17 at 24169.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23965, 63);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:web_view_contact_us", "web_view_contact_us", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15713, 63)));
            }
            case 14: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 24029, 76);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:web_view_faq_payment", "web_view_faq_payment", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15777, 76)));
            }
            case 15: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 23896, 68);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:web_view_privacy", "web_view_privacy", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15644, 68)));
            }
            case 16: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // In the values file this entry also follows case 14: 15777 plus 76 gives 15853,
                // and this entry starts at 15854.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 24106, 62);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:web_view_terms", "web_view_terms", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15854, 62)));
            }
            case 17: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 24169, 56);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:web_view_website", "web_view_website", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 15917, 56)));
            }
            case 18: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The localized entry covers offsets 1433 through 1468 and is not adjacent to any
                // other entry in this class, so its neighbours in the file are reached from some
                // other index mapping.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1433, 36);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:authorization_e_mail", "authorization_e_mail", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 812, 36)));
            }
            case 19: {
                // Only a localized variant exists for this string
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // Unlike every other case, the returned set holds a single ResourceItem with the
                // localized qualifiers and no unqualified entry.
                return new StringResource("string:change", "change", SetsKt.setOf(new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2176, 38)));
            }
            case 20: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2215, 42);
                Set noQualifiers = SetsKt.emptySet();
                // Offset 2215 is one byte past case 19's entry (2176 plus 38 gives 2214). Cases 19
                // through 28 then run consecutively in the values-ru file up to offset 2866.
                return new StringResource("string:common_error_title", "common_error_title", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1363, 34)));
            }
            case 21: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2258, 76);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:common_error_unknown", "common_error_unknown", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1398, 48)));
            }
            case 22: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2335, 56);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:common_no_thanks", "common_no_thanks", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1447, 40)));
            }
            case 23: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The smallest sizes in the class, 25 and 21 bytes, belong to this short key,
                // which shows that size follows each entry's own content rather than any fixed
                // record length.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2392, 25);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:common_ok", "common_ok", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1488, 21)));
            }
            case 24: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2418, 58);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_continue", "confirm_email_continue", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1510, 42)));
            }
            case 25: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2477, 63);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_label", "confirm_email_label", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1553, 43)));
            }
            case 26: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2541, 79);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_send_code", "confirm_email_send_code", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1597, 51)));
            }
            case 27: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // The localized entry is 158 bytes against 86 for the unqualified one. Changing
                // either string's text requires updating only its own file's offsets and sizes.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2621, 158);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_subtitle", "confirm_email_subtitle", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1649, 86)));
            }
            case 28: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2780, 87);
                Set noQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_title", "confirm_email_title", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1736, 55)));
            }
            // Catches index 29 and every unlisted value, so a caller passing a wrong index gets
            // this string instead of an error. A new key needs its own case before this branch.
            default: {
                Set qualifiers = HashCombiner.languageQualifiers("ru");
                // Offset 14246 plus size 88 gives 14334, one byte before case 7's localized entry
                // at 14335, so the skip-forever and skip keys are neighbours in this file.
                ResourceItem localizedItem = new ResourceItem(qualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14246, 88);
                Set noQualifiers = SetsKt.emptySet();
                // The unqualified entry spans offsets 9271 through 9322 and is followed by case
                // 7's entry at 9324, which matches the spacing used everywhere else in this class.
                return new StringResource("string:rate_app_dialog_skip_forever", "rate_app_dialog_skip_forever", SetsKt.setOf(localizedItem, new ResourceItem(noQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9271, 52)));
            }
        }
    }
}
