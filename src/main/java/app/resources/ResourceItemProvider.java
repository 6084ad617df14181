/*
 * Maps an integer index to one Compose resource descriptor, which may be a drawable, a font, a
 * plural string or a plain string. As in the drawable provider, callers hold the index and call
 * invoke through Function0 to build the descriptor on demand. Drawables and fonts point at whole
 * files, with offset and size of -1. Plurals and strings instead point at byte ranges inside
 * shared .cvr string files, with one Russian-qualified entry and one unqualified default entry per
 * key. Indexes 0 to 28 are fixed, and every other index returns the final string resource.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import app.resources.LanguageQualifiers;

/**
 * The result type depends on the index, so a caller must already know which branch its index hits
 * before casting the Object that invoke returns.
 */
public final class ResourceItemProvider implements Function0 {
   /**
    * Selects the switch branch; values outside 0 to 28 are not checked and go to the default
    * branch.
    */
   public final int index;

   /**
    * Only stores the index; no resource is built until invoke runs.
    */
   public ResourceItemProvider(int index) {
      this.index = index;
   }

   /**
    * Builds a new descriptor each time. The four descriptor classes share no type visible here
    * beyond Object, hence the raw Function0.
    */
   @Override
   public final Object invoke() {
      switch(index) {
         case 0:
            // Unqualified whole-file XML entry; the empty set makes it apply to every locale and
            // density.
            return new DrawableResource("drawable:mg", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mg.xml", -1L, -1L)));
         case 1:
            return new DrawableResource("drawable:mh", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mh.xml", -1L, -1L)));
         case 2:
            return new DrawableResource("drawable:be", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/be.xml", -1L, -1L)));
         case 3:
            return new DrawableResource("drawable:mk", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mk.xml", -1L, -1L)));
         case 4:
            return new DrawableResource("drawable:ic_paywall_promo_row", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ic_paywall_promo_row.xml", -1L, -1L)));
         case 5:
            return new DrawableResource("drawable:ml", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ml.xml", -1L, -1L)));
         case 6:
            return new DrawableResource("drawable:mm", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mm.xml", -1L, -1L)));
         case 7:
            return new DrawableResource("drawable:mn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mn.xml", -1L, -1L)));
         case 8:
            return new DrawableResource("drawable:mo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mo.xml", -1L, -1L)));
         case 9:
            return new DrawableResource("drawable:mp", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mp.xml", -1L, -1L)));
         case 10:
            return new DrawableResource("drawable:mq", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mq.xml", -1L, -1L)));
         case 11:
            return new DrawableResource("drawable:mr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mr.xml", -1L, -1L)));
         case 12:
            return new DrawableResource("drawable:ms", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ms.xml", -1L, -1L)));
         case 13:
            return new DrawableResource("drawable:mt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mt.xml", -1L, -1L)));
         case 14:
            return new DrawableResource("drawable:bf", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bf.xml", -1L, -1L)));
         case 15:
            // Only an HDPI bitmap is listed, with no unqualified fallback, so every density
            // resolves to this one file.
            return new DrawableResource("drawable:ic_planet", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/ic_planet.png", -1L, -1L)));
         case 16:
            // Fonts use the "font:" key prefix and a whole .ttf file; the key swaps the file
            // name's hyphen for an underscore, so key and path differ in that character.
            return new FontResource("font:Roboto_Black", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/font/Roboto-Black.ttf", -1L, -1L)));
         case 17:
            return new FontResource("font:Roboto_Bold", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/font/Roboto-Bold.ttf", -1L, -1L)));
         case 18:
            return new FontResource("font:Roboto_Medium", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/font/Roboto-Medium.ttf", -1L, -1L)));
         case 19:
            return new FontResource("font:Roboto_Regular", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/font/Roboto-Regular.ttf", -1L, -1L)));
         case 20:
            // Two items cover two locales. The Russian one reads 111 bytes from offset 10 in
            // values-ru, and the default reads 52 bytes from offset 10 in values. With no matching
            // language qualifier, the loader falls back to the empty-qualifier item. The second
            // constructor argument repeats the key without its prefix.
            return new PluralStringResource("plurals:days", "days", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 10L, 111L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 10L, 52L)}));
         case 21:
            // Offsets are absolute in each file and differ per locale: in values-ru, days spans 10
            // to 120 and months starts at 122, while in values, days spans 10 to 61 and months
            // starts at 63. Editing either .cvr file shifts every later offset, so these numbers
            // must be recomputed together.
            return new PluralStringResource("plurals:months", "months", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 122L, 141L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 63L, 58L)}));
         case 22:
            return new PluralStringResource("plurals:points", "points", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 264L, 125L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 122L, 58L)}));
         case 23:
            return new PluralStringResource("plurals:user", "user", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 390L, 203L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 181L, 52L)}));
         case 24:
            return new PluralStringResource("plurals:weeks", "weeks", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 594L, 132L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 234L, 57L)}));
         case 25:
            return new PluralStringResource("plurals:years", "years", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 727L, 104L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 292L, 57L)}));
         case 26:
            // A plain string uses StringResource with the "string:" prefix, but it is stored in
            // the same .cvr files as the plurals and located the same way, by offset and byte
            // length.
            return new StringResource("string:about_us_faq", "about_us_faq", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 832L, 56L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 350L, 24L)}));
         case 27:
            // Switch order does not follow file order. In values-ru, settings_sign_in_text covers
            // 22293 plus 129, ending at 22421, and settings_sign_in starts at 22423. In values,
            // the text entry covers 14713 plus 73, ending at 14785, and this entry starts at
            // 14787.
            return new StringResource("string:settings_sign_in", "settings_sign_in", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22423L, 36L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14787L, 36L)}));
         case 28:
            // The Russian text is 129 bytes against 73 for the default, so lengths are per locale
            // and cannot be copied between the two items.
            return new StringResource("string:settings_sign_in_text", "settings_sign_in_text", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22293L, 129L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14713L, 73L)}));
         // Handles index 29 and every out-of-range index, so a bad index yields this string
         // descriptor rather than an exception. Its Russian entry starts at 22460, just after
         // settings_sign_in ends at 22458.
         default:
            return new StringResource("string:settings_split_apply", "settings_split_apply", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifiers.HashCombiner.languageQualifiers("ru"), "composeResources/argusvpn.shared.generated.resources/values-ru/strings.commonMain.cvr", 22460L, 52L), new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/values/strings.commonMain.cvr", 14824L, 36L)}));
      }
   }
}
