/*
 * Maps an integer index to one Compose drawable resource descriptor, each built fresh on every
 * call. A caller constructs the provider with an index and later calls invoke through the Kotlin
 * Function0 interface, so building the descriptor waits until it is first needed. The descriptor
 * pairs a "drawable:" key with a set of ResourceItem entries, each naming a file path and optional
 * density qualifiers. The resource loader then picks one entry for the current screen. Indexes 0
 * to 28 each select a fixed drawable, and every other index falls through to the last one.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stateless apart from the index, so one instance always yields equal descriptors, though a new
 * object is created on each invoke; any caching has to happen in the caller.
 */
public final class DrawableItemProvider implements Function0 {
   /**
    * Chooses the switch branch; no range check is applied, so the value only matters through the
    * case labels below.
    */
   public final int index;

   /**
    * Accepts any int, including negatives; out-of-range values are not rejected here but land on
    * the default branch when invoked.
    */
   public DrawableItemProvider(int index) {
      this.index = index;
   }

   /**
    * Returns Object because Function0 is used raw; callers must cast the result to
    * DrawableResource, which is the only type any branch returns.
    */
   @Override
   public final Object invoke() {
      // Case numbers follow no alphabetical order of keys, so adding or moving a resource means
      // keeping each index in step with whatever code creates providers with that number.
      switch(index) {
         case 0:
            // An empty qualifier set makes this file the fallback for every density and locale,
            // and offset and size of -1 tell the loader to read the whole file rather than a slice
            // of it.
            return new DrawableResource("drawable:kp", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kp.xml", -1L, -1L)));
         case 1:
            return new DrawableResource("drawable:ic_bug", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ic_bug.xml", -1L, -1L)));
         case 2:
            return new DrawableResource("drawable:kr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kr.xml", -1L, -1L)));
         case 3:
            return new DrawableResource("drawable:kw", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kw.xml", -1L, -1L)));
         case 4:
            return new DrawableResource("drawable:ky", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ky.xml", -1L, -1L)));
         case 5:
            return new DrawableResource("drawable:kz", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kz.xml", -1L, -1L)));
         case 6:
            return new DrawableResource("drawable:la", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/la.xml", -1L, -1L)));
         case 7:
            return new DrawableResource("drawable:lb", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lb.xml", -1L, -1L)));
         case 8:
            return new DrawableResource("drawable:bb", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bb.xml", -1L, -1L)));
         case 9:
            return new DrawableResource("drawable:lc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lc.xml", -1L, -1L)));
         case 10:
            return new DrawableResource("drawable:lgbt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lgbt.xml", -1L, -1L)));
         case 11:
            return new DrawableResource("drawable:li", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/li.xml", -1L, -1L)));
         case 12:
            // Unlike most neighbouring entries this points at a PNG bitmap rather than an XML
            // vector, yet it still has one unqualified item, so the same bitmap is used at every
            // density.
            return new DrawableResource("drawable:ic_first_onboarding", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ic_first_onboarding.png", -1L, -1L)));
         case 13:
            return new DrawableResource("drawable:lines_background", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lines_background.xml", -1L, -1L)));
         case 14:
            return new DrawableResource("drawable:lk", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lk.xml", -1L, -1L)));
         case 15:
            return new DrawableResource("drawable:lr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lr.xml", -1L, -1L)));
         case 16:
            return new DrawableResource("drawable:ls", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ls.xml", -1L, -1L)));
         case 17:
            return new DrawableResource("drawable:lt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lt.xml", -1L, -1L)));
         case 18:
            return new DrawableResource("drawable:lu", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lu.xml", -1L, -1L)));
         case 19:
            return new DrawableResource("drawable:lv", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/lv.xml", -1L, -1L)));
         case 20:
            return new DrawableResource("drawable:bd", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bd.xml", -1L, -1L)));
         case 21:
            return new DrawableResource("drawable:ly", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ly.xml", -1L, -1L)));
         case 22:
            return new DrawableResource("drawable:ma", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ma.xml", -1L, -1L)));
         case 23:
            // Three density-qualified bitmaps and no unqualified item: the loader chooses among
            // HDPI, MDPI and XHDPI by screen density. Because no fallback exists, a density
            // matching none of them relies on the loader's nearest-match choice. The array form of
            // setOf is needed to pass several items.
            return new DrawableResource("drawable:ic_logo", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/ic_logo.png", -1L, -1L), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/ic_logo.png", -1L, -1L), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/ic_logo.png", -1L, -1L)}));
         case 24:
            // Only an MDPI bitmap exists for this key, so every screen density resolves to this
            // single file.
            return new DrawableResource("drawable:mail_box_bacgr", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/mail_box_bacgr.png", -1L, -1L)));
         case 25:
            // The variants here are HDPI, LDPI and XHDPI, a different set from the logo above;
            // there is no MDPI entry, so an MDPI screen gets whichever of these the loader ranks
            // closest.
            return new DrawableResource("drawable:mail_box_backgr", SetsKt.setOf(new ResourceItem[]{new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/mail_box_backgr.png", -1L, -1L), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/mail_box_backgr.png", -1L, -1L), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/mail_box_backgr.png", -1L, -1L)}));
         case 26:
            return new DrawableResource("drawable:mc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mc.xml", -1L, -1L)));
         case 27:
            return new DrawableResource("drawable:md", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/md.xml", -1L, -1L)));
         case 28:
            return new DrawableResource("drawable:me", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/me.xml", -1L, -1L)));
         // Reached for index 29 and also for any negative or larger index, so a wrong index
         // silently yields this drawable instead of failing.
         default:
            return new DrawableResource("drawable:mf", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/mf.xml", -1L, -1L)));
      }
   }
}
