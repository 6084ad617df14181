/*
 * Maps an integer id to one Compose StringResource whose two items each locate an offset-and-size
 * span in a bundled .cvr file. One item is tagged with the qualifiers that
 * HashCombiner.languageQualifiers returns for "ru", and the other carries no qualifiers. The id is
 * fixed at construction, and invoke(), the Kotlin Function0 entry point, switches on it, so one
 * instance always yields the same key. Every branch follows the same steps: build the "ru" item,
 * reuse the locals for the unqualified item, gather both with SetsKt.setOf, and wrap the set with
 * a "string:"-prefixed id and the bare key. Nothing is cached, and the only state is the final id.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import app.resources.LanguageQualifiers.HashCombiner;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Creates the string resource chosen by id, with its Russian and default entries.
public final class FetchUserAction implements Function0 {
   /**
    * Selects the branch in invoke(). It is final and set only by the constructor, so an instance
    * returns the same key on every call. Ids 0 to 28 have their own cases, and any other value,
    * negative ones included, falls to the default branch.
    */
   public final int id;

   /**
    * Takes any int with no range check. An id outside 0..28 is accepted here and later resolves to
    * referral_title in the default branch of invoke().
    */
   public FetchUserAction(int id) {
      this.id = id;
   }

   /**
    * Builds the StringResource for this id on each call, so repeated calls return distinct objects
    * with the same contents. Because of the raw Function0 type the declared result is Object, and
    * a caller needing a StringResource has to cast it.
    */
   @Override
   public final Object invoke() {
    // Case numbers don't follow the alphabetical order of the keys: 6 is paywall_price_week and 10
    // is authorization_enter_password. Read the key for an id from its own case rather than
    // inferring it from its neighbours.
    switch (this.id) {
      // Id 0 returns rate_app_stability. Every other case repeats these steps, changing only the
      // key, the offsets and the sizes.
      case (0) : {
         // Qualifier set for the Russian entry, taken from HashCombiner.languageQualifiers with
         // "ru". The same call starts every branch.
         Set set = HashCombiner.languageQualifiers("ru");
         // Offset and size below give where this key's bytes start in the values-ru file and how
         // many there are, so both must match that file's contents.
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         // For id 0 the Russian span is 90 bytes starting at 15744, ending just before 15834.
         long offset = 15744L;
         long size = 90L;
         // Two slots, one per variant: index 0 gets the "ru" item and index 1 gets the unqualified
         // one.
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         // The local set is reused. The first item already received the "ru" set as its own
         // argument, so reassigning the local to an empty set leaves that item untouched, and the
         // second item gets no qualifiers, making it the default entry.
         set = SetsKt.emptySet();
         // Unqualified values file. For id 0 its span is 54 bytes from 10121, up to but not
         // including 10175, which is smaller than the 90-byte Russian span.
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10121L;
         size = 54L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         // setOf over the array keeps both items because they differ in path and qualifiers. The
         // local now holds this final two-item set, which the resource receives.
         set = SetsKt.setOf(resourceItems);
         // The first argument is the key with a "string:" prefix and the second is the bare key.
         // In every branch the two name the same key.
         return new StringResource("string:rate_app_stability", "rate_app_stability", set);
      }
      // Id 1 returns rate_app_thank_you. Its Russian span starts at 15835, one past the end of id
      // 0's span (15744 + 90 = 15834), so the spans sit side by side. Enlarging one without
      // shifting the next would make them overlap.
      case (1) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 15835L;
         long size = 82L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10176L;
         size = 66L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:rate_app_thank_you", "rate_app_thank_you", set);
      }
      // Id 2 returns rate_app_title: 58 Russian bytes from 15918 and 34 default bytes from 10243.
      // The default offset comes one past id 1's end (10176 + 66 = 10242).
      case (2) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 15918L;
         long size = 58L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10243L;
         size = 34L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:rate_app_title", "rate_app_title", set);
      }
      // Id 3 returns rate_app_usability. The Russian entry is 114 bytes, more than twice the
      // 50-byte default, so each variant's size comes from its own file rather than being shared.
      case (3) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 15977L;
         long size = 114L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10278L;
         size = 50L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:rate_app_usability", "rate_app_usability", set);
      }
      // Id 4 returns referral_balances_promocodes: a Russian span from 16092 up to 16176 (84
      // bytes) and a default span from 10329 up to 10393 (64 bytes).
      case (4) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16092L;
         long size = 84L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10329L;
         size = 64L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_balances_promocodes", "referral_balances_promocodes", set);
      }
      // Id 5 returns referral_code. Its Russian offset of 16920 lies past the spans of ids 7 to
      // 13, which fill 16177 to 16919, so offsets do not rise with the id.
      case (5) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16920L;
         long size = 69L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10885L;
         size = 45L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code", "referral_code", set);
      }
      // Id 6 returns paywall_price_week, which sits in a different region of both files: Russian
      // at 13670 (46 bytes) and default at 8855 (38 bytes), well below the referral entries on
      // either side.
      case (6) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 13670L;
         long size = 46L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 8855L;
         size = 38L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:paywall_price_week", "paywall_price_week", set);
      }
      // Id 7 returns referral_code_copy_clipboard. Its Russian span starts one past id 4's end
      // (16092 + 84 = 16176), and its default span starts one past 10329 + 64 = 10393.
      case (7) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16177L;
         long size = 100L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10394L;
         size = 64L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_copy_clipboard", "referral_code_copy_clipboard", set);
      }
      // Id 8 returns referral_code_disclaimer, one of the longest entries here: 312 Russian bytes
      // and 200 default bytes, ending before 16590 and 10659.
      case (8) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16278L;
         long size = 312L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10459L;
         size = 200L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_disclaimer", "referral_code_disclaimer", set);
      }
      // Id 9 returns referral_code_share: 71 Russian bytes from 16591 and 43 default bytes from
      // 10660. Both offsets come one past the ends of id 8's spans.
      case (9) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16591L;
         long size = 71L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10660L;
         size = 43L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_share", "referral_code_share", set);
      }
      // Id 10 returns authorization_enter_password, which points near the start of both files
      // (Russian 1531, default 898), far from the referral ids around it.
      case (10) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 1531L;
         long size = 72L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 898L;
         size = 56L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:authorization_enter_password", "authorization_enter_password", set);
      }
      // Id 11 returns referral_code_sub_action: 56 Russian bytes at 16663 and 40 default bytes at
      // 10704. These continue one past id 9's ends (16591 + 71 = 16662 and 10660 + 43 = 10703).
      case (11) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16663L;
         long size = 56L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10704L;
         size = 40L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_sub_action", "referral_code_sub_action", set);
      }
      // Id 12 returns referral_code_sub_title: 131 Russian bytes at 16720 and 91 default bytes at
      // 10745. A larger size here would reach into id 13's spans, which start at 16852 and 10837.
      case (12) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16720L;
         long size = 131L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10745L;
         size = 91L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_sub_title", "referral_code_sub_title", set);
      }
      // Id 13 returns referral_code_title, with spans 16852 to 16918 and 10837 to 10883,
      // inclusive. The next Russian span, at 16920, belongs to id 5.
      case (13) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16852L;
         long size = 67L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10837L;
         size = 47L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_code_title", "referral_code_title", set);
      }
      // Id 14 returns referral_details_action: 43 Russian bytes at 16990, one past id 5's end
      // (16920 + 69 = 16989), and 39 default bytes at 10931.
      case (14) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 16990L;
         long size = 43L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10931L;
         size = 39L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_details_action", "referral_details_action", set);
      }
      // Id 15 returns referral_details_link: 53 Russian bytes from 17034 and 41 default bytes from
      // 10971, each directly after id 14's spans.
      case (15) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17034L;
         long size = 53L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 10971L;
         size = 41L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_details_link", "referral_details_link", set);
      }
      // Id 16 returns referral_details_title. The Russian span 17088 + 74 ends at 17162, so id
      // 18's Russian span begins at 17163.
      case (16) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17088L;
         long size = 74L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11013L;
         size = 54L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_details_title", "referral_details_title", set);
      }
      // Id 17 returns paywall_terms, back in the paywall region used by id 6. The Russian offset
      // 13717 is one past id 6's end (13670 + 46 = 13716), and the default offset 8894 is one past
      // 8855 + 38 = 8893.
      case (17) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 13717L;
         long size = 77L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 8894L;
         size = 37L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:paywall_terms", "paywall_terms", set);
      }
      // Id 18 returns referral_promocode_buy_action: 77 Russian bytes at 17163 and 53 default
      // bytes at 11068.
      case (18) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17163L;
         long size = 77L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11068L;
         size = 53L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_buy_action", "referral_promocode_buy_action", set);
      }
      // Id 19 returns referral_promocode_buy_disclaimer: 113 Russian bytes at 17241 and 85 default
      // bytes at 11122. Each starts one past id 18's ends (17240 and 11121).
      case (19) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17241L;
         long size = 113L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11122L;
         size = 85L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_buy_disclaimer", "referral_promocode_buy_disclaimer", set);
      }
      // Id 20 returns referral_promocode_buy_email_message, with spans of 228 and 148 bytes. The
      // Russian one runs from 17355 up to 17583, and id 21's span starts one byte later at 17584.
      case (20) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17355L;
         long size = 228L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11208L;
         size = 148L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_buy_email_message", "referral_promocode_buy_email_message", set);
      }
      // Id 21 returns referral_promocode_buy_reward: 85 Russian bytes at 17584 and 73 default
      // bytes at 11357, one past id 20's default end (11208 + 148 = 11356).
      case (21) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17584L;
         long size = 85L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11357L;
         size = 73L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_buy_reward", "referral_promocode_buy_reward", set);
      }
      // Id 22 returns authorization_forgot_password, which lies next to id 10 in both files. The
      // Russian offset 1604 follows 1531 + 72 = 1603, and the default offset 955 follows 898 + 56
      // = 954.
      case (22) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 1604L;
         long size = 73L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 955L;
         size = 61L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:authorization_forgot_password", "authorization_forgot_password", set);
      }
      // Id 23 returns referral_promocode_buy_title: 80 Russian bytes at 17670 and 56 default bytes
      // at 11431.
      case (23) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17670L;
         long size = 80L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11431L;
         size = 56L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_buy_title", "referral_promocode_buy_title", set);
      }
      // Id 24 returns referral_promocode_disclaimer: 277 Russian bytes from 17751 and 197 default
      // bytes from 11488, ending before 18028 and 11685.
      case (24) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 17751L;
         long size = 277L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11488L;
         size = 197L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_disclaimer", "referral_promocode_disclaimer", set);
      }
      // Id 25 returns referral_promocode_receive: 58 Russian bytes at 18029 and 46 default bytes
      // at 11686, each one past id 24's ends.
      case (25) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 18029L;
         long size = 58L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11686L;
         size = 46L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_receive", "referral_promocode_receive", set);
      }
      // Id 26 returns referral_promocode_title: 124 Russian bytes at 18088 and 88 default bytes at
      // 11733.
      case (26) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 18088L;
         long size = 124L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11733L;
         size = 88L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_promocode_title", "referral_promocode_title", set);
      }
      // Id 27 returns referral_share_link_description, whose 395-byte Russian span is the largest
      // of all cases and almost twice its 199-byte default. Its spans end at 18608 and 12021, just
      // before those of the default branch.
      case (27) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 18213L;
         long size = 395L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 11822L;
         size = 199L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:referral_share_link_description", "referral_share_link_description", set);
      }
      // Id 28 returns paywall_trial_offer_description. It is the last explicit case and continues
      // the paywall region: the Russian offset 13795 follows id 17's end (13717 + 77 = 13794), and
      // the default offset 8932 follows 8894 + 37 = 8931.
      case (28) : {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         long offset = 13795L;
         long size = 123L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         offset = 8932L;
         size = 95L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         return new StringResource("string:paywall_trial_offer_description", "paywall_trial_offer_description", set);
      }
      // Catches every id other than 0 to 28, whether negative or above 28, and returns
      // referral_title. Because this branch is not tied to one number, a key added as case 29
      // would take that id away from it.
      default: {
         Set set = HashCombiner.languageQualifiers("ru");
         String path = "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr";
         // Russian span of referral_title: 78 bytes from 18609, one past id 27's end (18213 + 395
         // = 18608).
         long offset = 18609L;
         long size = 78L;
         ResourceItem[] resourceItems = new ResourceItem[2];
         ResourceItem resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[0] = resourceItem;
         set = SetsKt.emptySet();
         path = "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr";
         // Default span: 46 bytes from 12022, one past id 27's default end (11822 + 199 = 12021).
         offset = 12022L;
         size = 46L;
         resourceItem = new ResourceItem(set, path, offset, size);
         resourceItems[1] = resourceItem;
         set = SetsKt.setOf(resourceItems);
         // Like every branch, this one returns a new StringResource on each call, and no instance
         // is kept.
         return new StringResource("string:referral_title", "referral_title", set);
      }
    }
   }
}
