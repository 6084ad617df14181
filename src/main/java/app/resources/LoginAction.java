/*
 * Builds string resource descriptors for Compose Multiplatform resources on demand. A LoginAction
 * holds one integer index, fixed at construction, and each invoke call switches on that index to
 * create a StringResource for one text key. Each descriptor bundles its ResourceItem entries: one
 * with the Russian qualifier set and one with empty qualifiers, except for a single key that has
 * only the latter. Each entry points at a byte range inside a shared strings .cvr file. Nothing
 * changes after construction, so repeated invoke calls describe the same resource, each time as a
 * new object.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 interface, so invoke's result is typed only as Object even though
 * every branch returns a StringResource.
 */
public final class LoginAction implements Function0 {
    /**
     * Drives the whole selection in invoke. Values 0 to 28 have named cases, and every other value
     * falls to the default branch, including negatives and anything above 28.
     */
    public final int index;

    /**
     * Stores the index with no range check, since invoke turns any unmatched value into the
     * default case rather than failing.
     */
    public LoginAction(int i) {
        this.index = i;
    }

    // Each index builds one string resource, located in the Russian and in the default strings file.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers do not follow the key names in order; case 2 is rate_app_error_input,
        // between two delete_account keys. The index-to-key mapping can only be read from this
        // switch, so renumbering a case changes which text an existing index yields.
        switch (this.index) {
            case 0:
                // Each case builds its own qualifier set through LanguageQualifiers.HashCombiner
                // with the tag "ru". It is requested again on every invoke rather than kept in a
                // field.
                Set ruQualifiers = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                // The first argument is the key with a "string:" prefix and the second is the bare
                // key; they differ only by that prefix in every case here. In each ResourceItem
                // the two long values are a byte offset and a byte length into the named file.
                // Here the Russian text spans bytes 5359 to 5434 (76 bytes), and the default text
                // spans 4065 to 4120 (56 bytes).
                return new StringResource("string:delete_account_error", "delete_account_error", SetsKt.setOf(
                        new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5359L, 76L),
                        new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4065L, 56L)
                 ));
            // Neighbouring keys sit one byte apart in each file. Case 0's Russian range ends at
            // 5434, byte 5435 is skipped, and this one starts at 5436; the default ranges do the
            // same (4120, then 4122). Editing either strings file therefore shifts every later
            // offset, and these literals have to move with it.
            case 1:
                Set ruQualifiers2 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:delete_account_prompt", "delete_account_prompt", SetsKt.setOf(
                   new ResourceItem(ruQualifiers2, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5436L, 153L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4122L, 93L)
                 ));
            // The rate_app keys lie far deeper in both files (Russian 14663, default 9512) than
            // the delete_account keys around them, so offsets follow file layout, not case order.
            case 2:
                Set ruQualifiers3 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:rate_app_error_input", "rate_app_error_input", SetsKt.setOf(
                 new ResourceItem(ruQualifiers3, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14663L, 132L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9512L, 92L)
                 ));
            case 3:
                Set ruQualifiers4 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                // The Russian and default lengths differ, 302 against 194 bytes, so each item
                // carries its own size; one length cannot serve both files.
                return new StringResource("string:delete_account_success_message", "delete_account_success_message", SetsKt.setOf(
                  new ResourceItem(ruQualifiers4, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5590L, 302L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4216L, 194L)));
            case 4:
                Set ruQualifiers5 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:delete_account_title", "delete_account_title", SetsKt.setOf(
                  new ResourceItem(ruQualifiers5, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5893L, 72L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4411L, 52L)));
            case 5:
                Set ruQualifiers6 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_error_permission_denied", "desktop_error_permission_denied", SetsKt.setOf(
              new ResourceItem(ruQualifiers6, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5966L, 243L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4464L, 135L)));
            // app_name is the only case with a single item and no Russian entry. Under a Russian
            // locale the only candidate is the empty-qualifier item, so the default-file text is
            // shown.
            case 6:
                // Its 28 bytes from offset 560 lie before every other default offset in this
                // switch. The range ends at 587, byte 588 is skipped, and auth_code_not_received
                // starts at 589.
                return new StringResource("string:app_name", "app_name", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 560L, 28L)));
            case 7:
                Set ruQualifiers7 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_error_tun_busy", "desktop_error_tun_busy", SetsKt.setOf(
             new ResourceItem(ruQualifiers7, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6210L, 370L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4600L, 214L)));
            case 8:
                Set ruQualifiers8 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_error_unknown", "desktop_error_unknown", SetsKt.setOf(
             new ResourceItem(ruQualifiers8, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6581L, 85L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4815L, 49L)));
            case 9:
                Set ruQualifiers9 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_app_exit", "desktop_tray_app_exit", SetsKt.setOf(
               new ResourceItem(ruQualifiers9, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6667L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4865L, 37L)));
            case 10:
                Set ruQualifiers10 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_app_hide", "desktop_tray_app_hide", SetsKt.setOf(
               new ResourceItem(ruQualifiers10, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6713L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4903L, 37L)));
            case 11:
                Set ruQualifiers11 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_app_show", "desktop_tray_app_show", SetsKt.setOf(
                 new ResourceItem(ruQualifiers11, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6759L, 53L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4941L, 37L)));
            case 12:
                Set ruQualifiers12 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_vpn_connect", "desktop_tray_vpn_connect", SetsKt.setOf(
                   new ResourceItem(ruQualifiers12, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6813L, 60L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 4979L, 44L)));
            case 13:
                Set ruQualifiers13 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                // rate_app_error_speed directly follows rate_app_error_input in both files.
                // Russian input ends at 14794, 14795 is skipped, and speed starts at 14796; the
                // default file goes from 9603 to 9605 the same way.
                return new StringResource("string:rate_app_error_speed", "rate_app_error_speed", SetsKt.setOf(
                   new ResourceItem(ruQualifiers13, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14796L, 100L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9605L, 52L)));
            case 14:
                Set ruQualifiers14 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_vpn_disconnect", "desktop_tray_vpn_disconnect", SetsKt.setOf(
                    new ResourceItem(ruQualifiers14, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6874L, 67L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5024L, 51L)));
            case 15:
                Set ruQualifiers15 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:desktop_tray_vpn_status", "desktop_tray_vpn_status", SetsKt.setOf(
                   new ResourceItem(ruQualifiers15, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6942L, 51L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5076L, 43L)));
            case 16:
                Set ruQualifiers16 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_account_expired", "main_account_expired", SetsKt.setOf(
             new ResourceItem(ruQualifiers16, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 6994L, 80L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5120L, 60L)));
            case 17:
                Set ruQualifiers17 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_confirm_email_action", "main_confirm_email_action", SetsKt.setOf(
       new ResourceItem(ruQualifiers17, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7075L, 65L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5181L, 45L)));
            case 18:
                Set ruQualifiers18 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:auth_code_not_received", "auth_code_not_received", SetsKt.setOf(
             new ResourceItem(ruQualifiers18, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1162L, 66L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 589L, 54L)));
            case 19:
                Set ruQualifiers19 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_confirm_email_description", "main_confirm_email_description", SetsKt.setOf(
              new ResourceItem(ruQualifiers19, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7141L, 374L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5227L, 190L)));
            // Cases 20 to 22 list main_connection_status before its _error and _progress forms,
            // but the plain key comes last in both files. The Russian offsets run 7516 (error),
            // 7597 (progress), then 7693 (status), right after main_confirm_email_description ends
            // at 7514.
            case 20:
                Set ruQualifiers20 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_connection_status", "main_connection_status", SetsKt.setOf(
             new ResourceItem(ruQualifiers20, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7693L, 86L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5547L, 54L)));
            case 21:
                Set ruQualifiers21 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_connection_status_error", "main_connection_status_error", SetsKt.setOf(
         new ResourceItem(ruQualifiers21, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7516L, 80L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5418L, 60L)));
            case 22:
                Set ruQualifiers22 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:main_connection_status_progress", "main_connection_status_progress", SetsKt.setOf(
       new ResourceItem(ruQualifiers22, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7597L, 95L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5479L, 67L)));
            case 23:
                Set ruQualifiers23 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:my_account_change", "my_account_change", SetsKt.setOf(
                  new ResourceItem(ruQualifiers23, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7780L, 49L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5602L, 33L)));
            case 24:
                Set ruQualifiers24 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                // rate_app_error_stability is the file neighbour of case 13, eleven cases away.
                // Russian speed ends at 14895 and stability begins at 14897; default speed ends at
                // 9656 and stability begins at 9658.
                return new StringResource("string:rate_app_error_stability", "rate_app_error_stability", SetsKt.setOf(
              new ResourceItem(ruQualifiers24, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14897L, 116L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9658L, 60L)));
            case 25:
                Set ruQualifiers25 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:my_account_delete_account", "my_account_delete_account", SetsKt.setOf(
               new ResourceItem(ruQualifiers25, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7830L, 73L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5636L, 53L)));
            case 26:
                Set ruQualifiers26 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:my_account_email", "my_account_email", SetsKt.setOf(
                   new ResourceItem(ruQualifiers26, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7904L, 40L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5690L, 32L)));
            case 27:
                Set ruQualifiers27 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:my_account_header", "my_account_header", SetsKt.setOf(
                   new ResourceItem(ruQualifiers27, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7945L, 45L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5723L, 37L)));
            case 28:
                Set ruQualifiers28 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                return new StringResource("string:my_account_log_out", "my_account_log_out", SetsKt.setOf(
              new ResourceItem(ruQualifiers28, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 7991L, 42L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5761L, 38L)));
            // The default branch serves index 29 and every unmatched index alike. An unexpected
            // value quietly yields the my_account_password resource rather than an exception.
            default:
                Set ruQualifiers29 = LanguageQualifiers.HashCombiner.languageQualifiers("ru");
                // This branch passes an explicit ResourceItem array to setOf, where the other
                // cases pass the items as separate arguments. Both forms produce the same two-item
                // set.
                return new StringResource("string:my_account_password", "my_account_password", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers29, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 8034L, 43L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 5800L, 39L)}));
        }
    }
}
