/*
 * Maps a small integer to a value built on demand: most indices yield a Compose Multiplatform
 * StringResource, one yields a fresh observable Boolean state, some yield Kotlin's Unit, and the
 * rest yield fixed error messages. The only state is the immutable index, fixed when the instance
 * is constructed, so every call to invoke on the same instance takes the same switch branch. Each
 * resource branch pairs a Russian-qualified entry with an unqualified entry that point into two
 * compiled string files. Because the class implements the raw Function0 type, callers receive
 * Object and must cast the result to whatever type their index produces.
 */
package app.resources;

import androidx.compose.runtime.SnapshotStateKt;
import app.resources.LanguageQualifiers.HashCombiner;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Lazy value factory; the index picks which string resource or value is produced.
public final class ClickHandler implements Function0 {
   /**
    * Selects the branch in invoke; read on every call and never changed after construction, so one
    * instance always produces the same kind of value.
    */
   public final int index;

   /**
    * Accepts any int without checking it, so a negative index or one above 28 is not rejected here
    * but silently lands in the default branch of invoke.
    */
   public ClickHandler(
      int index
   ) {
      this.index = index;
   }

   /**
    * Builds the result anew on each call rather than returning a stored object, so two calls on
    * one instance give equal-looking but distinct StringResource or state objects.
    */
   @Override
   public final Object invoke() {
      // Indices 0 through 23 build string resources, 24, 25 and 27 return Unit, 26 creates state,
      // 28 returns a message, and every other value, including negatives, returns the default
      // message.
      switch (this.index) {
         case 0:
            // The qualifier set for language code "ru" tags the first item so the library can
            // choose it for a Russian locale; its contents come from HashCombiner and are not
            // built here.
            Set ruQualifiers0 = HashCombiner.languageQualifiers("ru");
            // Each ResourceItem names a compiled file plus two longs, the byte offset and size of
            // this entry inside that file; here the Russian text is 59 bytes starting at 21268 and
            // the default text is 47 bytes starting at 13865.
            ResourceItem[] items0 = new ResourceItem[]{
               new ResourceItem(ruQualifiers0, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21268L, 59L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13865L, 47L
               )
            };
            // The id is the key with a "string:" prefix, so key "server_list_all_servers" gets id
            // "string:server_list_all_servers"; both must stay in step if either is renamed.
            return new StringResource("string:server_list_all_servers", "server_list_all_servers", SetsKt.setOf(items0));
         case 1:
            Set ruQualifiers1 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items1 = new ResourceItem[]{
               new ResourceItem(ruQualifiers1, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14055L, 71L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9120L, 63L
               )
            };
            // Same two-item pattern as case 0; the Russian entry is 71 bytes at 14055 and the
            // default entry 63 bytes at 9120, read from different files, so their offsets need not
            // match.
            return new StringResource("string:paywall_trial_title", "paywall_trial_title", SetsKt.setOf(items1));
         case 2:
            Set ruQualifiers2 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items2 = new ResourceItem[]{
               new ResourceItem(ruQualifiers2, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21328L, 37L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13913L, 37L
               )
            };
            // Offsets and sizes are tied to the current layout of the compiled files, so
            // regenerating those files can change every number in these branches.
            return new StringResource("string:settings_about_us", "settings_about_us", SetsKt.setOf(items2));
         case 3:
            Set ruQualifiers3 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items3 = new ResourceItem[]{
               new ResourceItem(ruQualifiers3, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21478L, 41L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14035L, 37L
               )
            };
            // Each resource branch keeps its Russian item first and its empty-qualifier item
            // second, the entry the library falls back to when no qualifier matches.
            return new StringResource("string:settings_activate", "settings_activate", SetsKt.setOf(items3));
         case 4:
            Set ruQualifiers4 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items4 = new ResourceItem[]{
               new ResourceItem(ruQualifiers4, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21366L, 111L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 13951L, 83L
               )
            };
            // Key and id differ only by the "string:" prefix, as in every other resource branch.
            return new StringResource(
               "string:settings_activate_to_secure", "settings_activate_to_secure", SetsKt.setOf(items4)
            );
         case 5:
            Set ruQualifiers5 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items5 = new ResourceItem[]{
               new ResourceItem(ruQualifiers5, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21520L, 67L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14073L, 43L
               )
            };
            return new StringResource("string:settings_contact_us", "settings_contact_us", SetsKt.setOf(items5));
         case 6:
            // Unlike the other resource branches this one has a single unqualified item, so every
            // locale, Russian included, resolves to the same 38 bytes at offset 14117 of the
            // default file.
            return new StringResource(
               "string:settings_debug",
               "settings_debug",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14117L, 38L
                  )
               )
            );
         case 7:
            Set ruQualifiers7 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items7 = new ResourceItem[]{
               new ResourceItem(ruQualifiers7, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21588L, 52L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14156L, 36L
               )
            };
            // Built exactly like case 5; only the key and the four numbers differ between these
            // branches.
            return new StringResource("string:settings_english", "settings_english", SetsKt.setOf(items7));
         case 8:
            Set ruQualifiers8 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items8 = new ResourceItem[]{
               new ResourceItem(ruQualifiers8, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21641L, 46L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14193L, 34L
               )
            };
            return new StringResource("string:settings_label", "settings_label", SetsKt.setOf(items8));
         case 9:
            Set ruQualifiers9 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items9 = new ResourceItem[]{
               new ResourceItem(ruQualifiers9, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21688L, 37L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14228L, 37L
               )
            };
            // The Russian entry here and the default entry both span 37 bytes, which is a
            // coincidence of the texts rather than a rule the code relies on.
            return new StringResource("string:settings_language", "settings_language", SetsKt.setOf(items9));
         case 10:
            Set ruQualifiers10 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items10 = new ResourceItem[]{
               new ResourceItem(ruQualifiers10, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1820L, 61L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1127L, 41L
               )
            };
            // Unlike the settings keys, this entry sits near the start of both files: 61 bytes at
            // 1820 in the Russian file and 41 bytes at 1127 in the default file.
            return new StringResource(
               "string:authorization_sign_up", "authorization_sign_up", SetsKt.setOf(items10)
            );
         case 11:
            Set ruQualifiers11 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items11 = new ResourceItem[]{
               new ResourceItem(ruQualifiers11, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21726L, 55L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14266L, 43L
               )
            };
            return new StringResource("string:settings_my_account", "settings_my_account", SetsKt.setOf(items11));
         case 12:
            Set ruQualifiers12 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items12 = new ResourceItem[]{
               new ResourceItem(ruQualifiers12, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14127L, 58L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9184L, 42L
               )
            };
            // The Russian and default entries for this key sit far apart, at 14127 and 9184,
            // showing that each file has its own offsets.
            return new StringResource("string:rate_app_dialog_no", "rate_app_dialog_no", SetsKt.setOf(items12));
         case 13:
            Set ruQualifiers13 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items13 = new ResourceItem[]{
               new ResourceItem(ruQualifiers13, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21782L, 79L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14310L, 63L
               )
            };
            return new StringResource(
               "string:settings_not_authorized", "settings_not_authorized", SetsKt.setOf(items13)
            );
         case 14:
            Set ruQualifiers14 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items14 = new ResourceItem[]{
               new ResourceItem(ruQualifiers14, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21862L, 48L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14374L, 44L
               )
            };
            return new StringResource(
               "string:settings_our_website", "settings_our_website", SetsKt.setOf(items14)
            );
         case 15:
            Set ruQualifiers15 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items15 = new ResourceItem[]{
               new ResourceItem(ruQualifiers15, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22082L, 44L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14570L, 36L
               )
            };
            // Case numbers do not follow file order; this entry at 22082 lies after the entries
            // used by cases 16 through 18.
            return new StringResource("string:settings_premium", "settings_premium", SetsKt.setOf(items15));
         case 16:
            Set ruQualifiers16 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items16 = new ResourceItem[]{
               new ResourceItem(ruQualifiers16, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21911L, 60L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14419L, 52L
               )
            };
            return new StringResource(
               "string:settings_premium_expired", "settings_premium_expired", SetsKt.setOf(items16)
            );
         case 17:
            Set ruQualifiers17 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items17 = new ResourceItem[]{
               new ResourceItem(ruQualifiers17, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 21972L, 66L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14472L, 50L
               )
            };
            return new StringResource(
               "string:settings_premium_trial", "settings_premium_trial", SetsKt.setOf(items17)
            );
         case 18:
            Set ruQualifiers18 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items18 = new ResourceItem[]{
               new ResourceItem(ruQualifiers18, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22039L, 42L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14523L, 46L
               )
            };
            return new StringResource(
               "string:settings_premium_until", "settings_premium_until", SetsKt.setOf(items18)
            );
         case 19:
            Set ruQualifiers19 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items19 = new ResourceItem[]{
               new ResourceItem(ruQualifiers19, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22127L, 73L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14607L, 37L
               )
            };
            // Here the Russian text is almost twice the length of the default text, 73 bytes
            // against 37, so sizes cannot be copied from one item to the other.
            return new StringResource("string:settings_rate_app", "settings_rate_app", SetsKt.setOf(items19));
         case 20:
            Set ruQualifiers20 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items20 = new ResourceItem[]{
               new ResourceItem(ruQualifiers20, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22201L, 46L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14645L, 30L
               )
            };
            return new StringResource("string:settings_renew", "settings_renew", SetsKt.setOf(items20));
         case 21:
            Set ruQualifiers21 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items21 = new ResourceItem[]{
               new ResourceItem(ruQualifiers21, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22248L, 44L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14676L, 36L
               )
            };
            return new StringResource("string:settings_russian", "settings_russian", SetsKt.setOf(items21));
         case 22:
            Set ruQualifiers22 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items22 = new ResourceItem[]{
               new ResourceItem(ruQualifiers22, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1882L, 205L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1169L, 117L
               )
            };
            // The largest entries in this switch, 205 bytes of Russian text at 1882 and 117 bytes
            // of default text at 1169.
            return new StringResource(
               "string:authorization_trial_promo_description",
               "authorization_trial_promo_description",
               SetsKt.setOf(items22)
            );
         case 23:
            Set ruQualifiers23 = HashCombiner.languageQualifiers("ru");
            ResourceItem[] items23 = new ResourceItem[]{
               new ResourceItem(ruQualifiers23, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14186L, 59L),
               new ResourceItem(
                  SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9227L, 43L
               )
            };
            // Last resource branch; any new string added to this switch needs its own index and
            // both items with matching offsets.
            return new StringResource("string:rate_app_dialog_rate_us", "rate_app_dialog_rate_us", SetsKt.setOf(items23));
         case 24:
            // Unit.INSTANCE is Kotlin's no-result value, so this branch does nothing beyond
            // returning it; the same holds for cases 25 and 27.
            return Unit.INSTANCE;
         case 25:
            return Unit.INSTANCE;
         case 26:
            // The state starts as true, and a new state holder is created on every call, so
            // callers that invoke this twice get two independent states.
            Boolean initialValue = Boolean.TRUE;
            // With structural equality, writing a value equal to the current one, such as true
            // over true, is not treated as a change and does not invalidate readers.
            return SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
         case 27:
            return Unit.INSTANCE;
         case 28:
            // A fixed English message returned as a plain String, not a resource, so it is not
            // switched to Russian like the entries above.
            return "Failed to fetch servers";
         default:
            // Catches every index not listed above, so besides its own use it is also what an
            // out-of-range index passed to the constructor produces.
            return "Failed to fetch xconfig";
      }
   }
}
