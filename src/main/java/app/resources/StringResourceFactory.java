/*
 * Builds Compose Multiplatform StringResource descriptors on demand, one per integer index, so a
 * single Function0 class can serve as the initializer for many string keys. The index fixed at
 * construction picks a switch branch in invoke(). That branch assembles the resource id, its key
 * and a set of ResourceItem entries that point into packed strings.commonMain.cvr files. Most
 * branches pair an entry from the values-ru file, carrying the qualifiers returned for "ru", with
 * an entry from the values file that has no qualifiers. Nothing is stored between calls: every
 * invoke() builds fresh objects.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import app.resources.LanguageQualifiers.HashCombiner;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 interface, so invoke() returns Object and callers must cast the
 * result to StringResource. Since index is the only state, one instance per index describes one
 * string.
 */
public final class StringResourceFactory implements Function0 {
    // Selects which string resource invoke() builds.
    public final int index;

    /**
     * Any int is accepted and nothing is checked here, because invoke() sends every value outside
     * 0 to 28, negatives included, to its default branch.
     */
    public StringResourceFactory(int index) {
        this.index = index;
    }

    /**
     * This method keeps nothing and returns a new StringResource on each call. How often it runs
     * is up to whatever holds this Function0.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index numbers do not follow key order. For example, 10 is rate_app_dialog_subtitle and
        // 12 is account_email_string, both sitting among connect_* keys. Renumbering a case
        // therefore changes which text a caller with that index receives.
        switch (this.index) {
            // Each two-entry branch has the same shape: a qualifier set for the Russian file, an
            // empty qualifier set for the default file, then both items wrapped in one set.
            case 0: {
                // The set returned for "ru" is attached only to the entry read from the values-ru
                // file.
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                // The empty set gives the values-file entry no qualifiers, which makes it the
                // unqualified candidate next to the Russian one.
                Set defaultQualifiers = SetsKt.emptySet();
                // Each ResourceItem holds qualifiers, the path of a packed .cvr file, a byte
                // offset and a byte length. Here the Russian text spans 993 up to 1082 (993 + 89),
                // and the default text spans 427 up to 484 (427 + 57). Both pairs must match the
                // generated .cvr files, or the read lands on other bytes.
                Set files = SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 993L, 89L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 427L, 57L)});
                // In every branch the id is the key with a "string:" prefix, so a change to one
                // must be made to both.
                return new StringResource("string:about_us_terms_of_Service", "about_us_terms_of_Service", files);
            }
            case 1: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                // The default entries are packed back to back. This one starts at 1950 and is 50
                // bytes long, so it ends at 2000, and case 4's default entry begins at 2001, one
                // byte later. The same one-byte gap separates case 0 and case 12 in both files:
                // 1082 then 1083, and 484 then 485.
                return new StringResource("string:confirm_email_verify_email", "confirm_email_verify_email", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3098L, 78L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1950L, 50L)}));
            }
            case 2: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_verify_email_promo", "confirm_email_verify_email_promo", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2997L, 100L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1889L, 60L)}));
            }
            case 3: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:confirm_email_verify_email_promo_message", "confirm_email_verify_email_promo_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 2868L, 128L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 1792L, 96L)}));
            }
            case 4: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                // Both entries here are 73 bytes long, but each length is measured in its own
                // file, so the two numbers are independent and each must come from that file's
                // layout.
                return new StringResource("string:connect_error_empty_configuration", "connect_error_empty_configuration", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3177L, 73L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2001L, 73L)}));
            }
            case 5: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_error_internal", "connect_error_internal", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3251L, 62L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2075L, 62L)}));
            }
            case 6: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                // The lengths differ widely between files here (169 for Russian, 253 for default),
                // so one entry's offset or size can never be worked out from the other's.
                return new StringResource("string:connect_error_missing_notification_permission", "connect_error_missing_notification_permission", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3314L, 169L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2238L, 253L)}));
            }
            // This key has only an unqualified entry. With a Russian environment there is still
            // just this one candidate, so the values-file text is the one used.
            case 7:
                // setOf with a single ResourceItem yields a one-element set. Giving this key a
                // Russian entry would mean switching to the array form the paired branches use.
                return new StringResource("string:connect_error_missing_notification_permission_title", "connect_error_missing_notification_permission_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2138L, 99L)));
            case 8: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_error_missing_permission", "connect_error_missing_permission", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3484L, 124L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2562L, 84L)}));
            }
            // Like case 7, this key has only the unqualified entry (offset 2492, 69 bytes), so
            // every locale reads the same bytes.
            case 9:
                return new StringResource("string:connect_error_missing_permission_settings", "connect_error_missing_permission_settings", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2492L, 69L)));
            case 10: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                // These offsets (14392 and 9361) lie far beyond the connect_* entries around this
                // case, which shows that index order and file order differ. Each offset has to be
                // copied from the generated layout, not computed from the neighbouring case.
                return new StringResource("string:rate_app_dialog_subtitle", "rate_app_dialog_subtitle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14392L, 168L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9361L, 92L)}));
            }
            case 11: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_location_permission_background_description", "connect_location_permission_background_description", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3609L, 214L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2647L, 214L)}));
            }
            case 12: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:account_email_string", "account_email_string", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1083L, 36L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 485L, 36L)}));
            }
            case 13: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_location_permission_description", "connect_location_permission_description", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 3824L, 259L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 2862L, 259L)}));
            }
            case 14: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_location_permission_title", "connect_location_permission_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4084L, 69L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3122L, 69L)}));
            }
            // Cases 15 through 20 hold the connection status texts, and their default entries sit
            // next to each other in the file. For example, 3192 + 44 = 3236, and case 16 begins at
            // 3237.
            case 15: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_connected", "connect_status_connected", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4154L, 56L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3192L, 44L)}));
            }
            case 16: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_connecting", "connect_status_connecting", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4211L, 69L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3237L, 53L)}));
            }
            case 17: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_disconnected", "connect_status_disconnected", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4281L, 59L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3291L, 51L)}));
            }
            case 18: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_disconnecting", "connect_status_disconnecting", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4341L, 68L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3343L, 60L)}));
            }
            case 19: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_started", "connect_status_started", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4410L, 70L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3404L, 50L)}));
            }
            case 20: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_status_starting", "connect_status_starting", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4481L, 87L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3455L, 59L)}));
            }
            // rate_app_dialog_title directly follows rate_app_dialog_subtitle (case 10) in both
            // files: 14392 + 168 = 14560 leads to 14561, and 9361 + 92 = 9453 leads to 9454.
            case 21: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:rate_app_dialog_title", "rate_app_dialog_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 14561L, 101L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 9454L, 57L)}));
            }
            case 22: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_stop", "connect_stop", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4569L, 28L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3515L, 28L)}));
            }
            case 23: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:connect_tile_toggle", "connect_tile_toggle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4598L, 35L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3544L, 35L)}));
            }
            // account_exception follows account_email_string in both files (1083 + 36 = 1119, then
            // 1120; 485 + 36 = 521, then 522), even though its index is 24 and not 13.
            case 24: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:account_exception", "account_exception", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 1120L, 41L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 522L, 37L)}));
            }
            // Cases 25 through 28 and the default branch hold the delete_account_* keys. Their
            // Russian and default offsets each run upward in file order, one entry after another.
            case 25: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:delete_account_action", "delete_account_action", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4634L, 69L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3580L, 49L)}));
            }
            case 26: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:delete_account_alert_no", "delete_account_alert_no", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4704L, 39L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3630L, 35L)}));
            }
            case 27: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:delete_account_alert_yes", "delete_account_alert_yes", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4744L, 40L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3666L, 36L)}));
            }
            case 28: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                return new StringResource("string:delete_account_confirm_message", "delete_account_confirm_message", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 4785L, 266L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3703L, 190L)}));
            }
            // Index 29, and every other value not matched above, negative or larger, lands here.
            // An out-of-range index therefore yields delete_account_description instead of
            // throwing.
            default: {
                Set ruQualifiers = HashCombiner.languageQualifiers("ru");
                Set defaultQualifiers = SetsKt.emptySet();
                // These entries sit directly after delete_account_confirm_message in both files:
                // 4785 + 266 = 5051 leads to 5052, and 3703 + 190 = 3893 leads to 3894.
                return new StringResource("string:delete_account_description", "delete_account_description", SetsKt.setOf(new ResourceItem[]{new ResourceItem(ruQualifiers, "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 5052L, 306L), new ResourceItem(defaultQualifiers, "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 3894L, 170L)}));
            }
        }
    }
}
