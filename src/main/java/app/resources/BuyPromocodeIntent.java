/*
 * Builds Compose Multiplatform StringResource descriptors on demand, choosing one of thirty string
 * keys from an integer fixed at construction. Each instance acts as a zero-argument function:
 * invoke switches on the stored id, takes a Russian-qualified entry and, for most keys, an
 * unqualified default entry, and wraps them with the key name. Every entry points at a byte range
 * inside one of two compiled strings files under composeResources. Nothing is shared or cached
 * between calls, so an instance can be invoked any number of times and builds a new object each
 * time.
 */
package app.resources;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implements the Kotlin Function0 interface as a raw type, so invoke is declared to return Object
 * and a caller needs a cast to use the result as a StringResource.
 */
public final class BuyPromocodeIntent implements Function0 {
   /**
    * Selector read only by invoke. Values 0 through 28 pick specific keys, and any other value,
    * negative or above 28, reaches the default branch and yields rate_app_speed. Being public and
    * final, it cannot change after construction.
    */
   public final int $id;

   /**
    * Stores the selector without a range check, so an out-of-range id is accepted here and only
    * shows its effect when invoke falls through to the default branch.
    */
   public BuyPromocodeIntent(int id) {
      this.$id = id;
   }

   /**
    * Every branch takes the same two steps. It fetches the qualifier set for "ru", then puts a set
    * of ResourceItem objects into the same local; each item gives qualifiers, file path, byte
    * offset and byte length. The StringResource id is always the key prefixed with "string:".
    * Repeated calls rebuild the qualifier set, the items and the resource.
    */
   @Override
   public final Object invoke() {
      // Holds two different things in turn: first the qualifier set returned by
      // languageQualifiers, then the set of resource items built from it. The raw Set type lets
      // both assignments compile.
      Set files;
      // The id-to-key mapping follows neither key name nor file offset; for example, 12 is
      // auth_enter_your_email and 28 is authorization_enter_mail. Renumbering a case therefore
      // changes which string every caller passing that id receives.
      switch (this.$id) {
         case 0:
            // Qualifier set for the Russian entry only; the default entry in the same set uses an
            // empty set, so it carries no language qualifier.
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // The two entries have different ranges because the two files hold different text.
            // Here the ru entry covers 63 bytes starting at 1229, bytes 1229 to 1291, while the
            // default entry covers 51 bytes starting at 644. Changing either file's content
            // without updating these offsets and lengths would make reads land on the wrong bytes.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1229L, 63L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 644L, 51L)});
            return new StringResource("string:auth_enter_password", "auth_enter_password", files);
         case 1:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8078L, 37L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5840L, 37L)});
            return new StringResource("string:my_account_starts", "my_account_starts", files);
         case 2:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Unlike most branches, my_string lists only the Russian-qualified entry and no
            // unqualified default entry, so the returned resource's item set has a single element.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8116L, 105L)});
            return new StringResource("string:my_string", "my_string", files);
         case 3:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Same single-entry shape as my_string: ok has only a Russian-qualified item, 26 bytes
            // at offset 8222.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8222L, 26L)});
            return new StringResource("string:ok", "ok", files);
         case 4:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // In the ru file, neighbouring keys sit with one byte between their ranges. ok ends at
            // 8247 (8222 + 26 − 1), and onboarding_first_text starts at 8249. This entry ends at
            // 8417 (8249 + 169 − 1), and onboarding_first_title in case 6 starts at 8419.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8249L, 169L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5878L, 89L)});
            return new StringResource("string:onboarding_first_text", "onboarding_first_text", files);
         case 5:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Its ru offset 15014 lies far past the onboarding entries of the cases around it,
            // which shows again that case numbers do not track file position.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 15014L, 104L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9719L, 60L)});
            return new StringResource("string:rate_app_error_usability", "rate_app_error_usability", files);
         case 6:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8419L, 90L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5968L, 62L)});
            return new StringResource("string:onboarding_first_title", "onboarding_first_title", files);
         case 7:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8510L, 214L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6031L, 110L)});
            return new StringResource("string:onboarding_second_text", "onboarding_second_text", files);
         case 8:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8725L, 67L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6142L, 55L)});
            return new StringResource("string:onboarding_second_title", "onboarding_second_title", files);
         case 9:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8793L, 149L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6198L, 73L)});
            return new StringResource("string:onboarding_third_text", "onboarding_third_text", files);
         case 10:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8943L, 82L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6272L, 50L)});
            return new StringResource("string:onboarding_third_title", "onboarding_third_title", files);
         case 11:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 9113L, 48L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6378L, 36L)});
            return new StringResource("string:paywall_continue", "paywall_continue", files);
         case 12:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // The ru range here (1293, 57 bytes) follows right after auth_enter_password in case
            // 0, which ends at 1291, with the same one-byte gap, although the two cases are twelve
            // ids apart.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1293L, 57L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 696L, 49L)});
            return new StringResource("string:auth_enter_your_email", "auth_enter_your_email", files);
         case 13:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 9026L, 86L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6323L, 54L)});
            return new StringResource("string:paywall_continue_trial", "paywall_continue_trial", files);
         case 14:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Lengths count bytes, not characters, so the ru and default lengths for one key need
            // not match. paywall_disclaimer takes 1794 bytes in the ru file against 910 in the
            // default file.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 11379L, 1794L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 7572L, 910L)});
            return new StringResource("string:paywall_disclaimer", "paywall_disclaimer", files);
         case 15:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // The longest range in this class: 2216 bytes from 9162, ending at 11377, so the
            // paywall_disclaimer range in case 14, starting at 11379, again follows one byte
            // later.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 9162L, 2216L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 6415L, 1156L)});
            return new StringResource("string:paywall_disclaimer_trial", "paywall_disclaimer_trial", files);
         case 16:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 15119L, 294L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9780L, 150L)});
            return new StringResource("string:rate_app_label", "rate_app_label", files);
         case 17:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13622L, 47L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8815L, 39L)});
            return new StringResource("string:paywall_price_month", "paywall_price_month", files);
         case 18:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // One of the few keys whose two entries have equal lengths, 30 bytes each, at
            // different offsets in the two files.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13174L, 30L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8483L, 30L)});
            return new StringResource("string:paywall_footer_and", "paywall_footer_and", files);
         case 19:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // The three paywall_onboarding keys take consecutive ids 19 to 21 and consecutive ru
            // ranges: 13205 to 13296, 13298 to 13382, 13384 to 13451.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13205L, 92L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8514L, 60L)});
            return new StringResource("string:paywall_onboarding_first", "paywall_onboarding_first", files);
         case 20:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13298L, 85L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8575L, 61L)});
            return new StringResource("string:paywall_onboarding_second", "paywall_onboarding_second", files);
         case 21:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13384L, 68L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8637L, 52L)});
            return new StringResource("string:paywall_onboarding_third", "paywall_onboarding_third", files);
         case 22:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13453L, 68L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8690L, 48L)});
            return new StringResource("string:paywall_plan_recommended", "paywall_plan_recommended", files);
         case 23:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13522L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8739L, 33L)});
            return new StringResource("string:paywall_plan_save", "paywall_plan_save", files);
         case 24:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 13576L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 8773L, 41L)});
            return new StringResource("string:paywall_price_day", "paywall_price_day", files);
         case 25:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Default-file range 746 plus 65 ends at byte 810, and authorization_enter_mail in
            // case 28 starts at 849. The gap is filled by an entry this class does not reference.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1351L, 81L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 746L, 65L)});
            return new StringResource("string:auth_invalid_email_format", "auth_invalid_email_format", files);
         case 26:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // ru range 15414 to 15621 is followed by rate_app_send at 15623 in case 27, and that
            // ends at 15667, just before rate_app_speed at 15669 in the default branch.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 15414L, 208L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9931L, 116L)});
            return new StringResource("string:rate_app_placeholder", "rate_app_placeholder", files);
         case 27:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 15623L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 10048L, 29L)});
            return new StringResource("string:rate_app_send", "rate_app_send", files);
         case 28:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1470L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 849L, 48L)});
            return new StringResource("string:authorization_enter_mail", "authorization_enter_mail", files);
         // Catches every id outside 0 to 28, including negatives, so an invalid selector returns
         // the rate_app_speed resource instead of raising an error. Adding a new key therefore
         // needs a new explicit case; otherwise its id silently maps here.
         default:
            files = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
            // Both entries follow the usual pattern: 74 bytes at 15669 in the ru file and 42 bytes
            // at 10078 in the default file.
            files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(files, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 15669L, 74L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 10078L, 42L)});
            return new StringResource("string:rate_app_speed", "rate_app_speed", files);
      }
   }
}
