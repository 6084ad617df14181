/*
 * Builds Compose resource descriptors for drawables on demand, with an integer selector choosing
 * which one. The id is fixed at construction and read only inside invoke(). invoke() switches on
 * the id and returns a new DrawableResource whose key is "drawable:" plus a name and whose items
 * give the file path or paths for that name. Vector entries carry one ResourceItem with no
 * qualifiers, and raster entries carry four, one per screen density. Ids 0 through 28 have their
 * own cases, and every other int, including negative ones, yields the icon_our_website resource.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.DrawableResource;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Maps a small integer to a freshly built DrawableResource describing one drawable resource. Each call to
 * invoke() allocates new objects; nothing is cached, so callers that need identity stability must
 * hold on to the result themselves.
 */
public final class DrawableItemSupplier implements Function0 {
   // Selects which drawable resource invoke() builds; unmatched values fall back to icon_our_website.
   public final int id;

   /**
    * Stores the selector without validation. There is no range check, so an id outside 0–28 is
    * accepted here and only shows up later, when invoke() returns the default icon_our_website
    * resource.
    */
   public DrawableItemSupplier(int id) {
      this.id = id;
   }

   /**
    * Returns Object rather than DrawableResource because the class implements the raw Function0
    * interface, so callers must cast the result. Each call runs the switch again and allocates a
    * new DrawableResource, a new item set and new ResourceItem objects, so two calls on the same
    * supplier give distinct instances.
    */
   @Override
   public final Object invoke() {
      // The switch reads the final id field, so a given supplier always takes the same branch. The
      // case labels run densely from 0 to 28, but the names under them are not in alphabetical
      // order. The mapping from id to drawable must therefore be read from the cases themselves,
      // not inferred from a sorted list of names.
      switch (this.id) {
         // Vector pattern: key drawable:gd with a single ResourceItem whose path ends in
         // drawable/gd.xml, matching the name after the colon. The qualifier set is empty, so this
         // item is not tied to any density. The two trailing -1 long arguments are the same in
         // every ResourceItem built here, so new entries should pass them unchanged.
         case 0:
            return new DrawableResource(
               "drawable:gd",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gd.xml", (long)-1, -1L
                  )
               )
            );
         // Same single-file vector shape as case 0. Only the name in the key and the file name in
         // the path change, and the two must stay in step, e.g. key drawable:ao with path
         // drawable/ao.xml.
         case 1:
            return new DrawableResource(
               "drawable:ao",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ao.xml", (long)-1, -1L
                  )
               )
            );
         case 2:
            return new DrawableResource(
               "drawable:ge",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ge.xml", (long)-1, -1L
                  )
               )
            );
         case 3:
            return new DrawableResource(
               "drawable:gf",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gf.xml", (long)-1, -1L
                  )
               )
            );
         case 4:
            return new DrawableResource(
               "drawable:gg",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gg.xml", (long)-1, -1L
                  )
               )
            );
         // Raster icons (.png) get one ResourceItem per density, each tagged with a single DensityQualifier qualifier
         // matching the directory in its path: HDPI with drawable-hdpi, LDPI with drawable-ldpi,
         // and so on. If a path and its qualifier disagree, the wrong bitmap is picked for that
         // density.
         case 5:
            // Worked example: new DrawableItemSupplier(5).invoke() returns key
            // drawable:icon_google with four items, one each for HDPI, LDPI, MDPI and XHDPI. No
            // other density qualifier is listed, and the file name icon_google.png is identical in
            // all four paths, which differ only in their drawable-<density> directory.
            return new DrawableResource(
               "drawable:icon_google",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.HDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_google.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.LDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_google.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.MDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_google.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.XHDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_google.png",
                     (long)-1,
                     -1L
                  )
               )
            );
         // The switch returns to the single-item vector form right after the raster entry in case
         // 5. Vector and raster drawables are interleaved across the ids, so an entry's form
         // cannot be inferred from its number.
         case 6:
            return new DrawableResource(
               "drawable:gh",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gh.xml", (long)-1, -1L
                  )
               )
            );
         case 7:
            return new DrawableResource(
               "drawable:gi",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gi.xml", (long)-1, -1L
                  )
               )
            );
         case 8:
            return new DrawableResource(
               "drawable:gl",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gl.xml", (long)-1, -1L
                  )
               )
            );
         case 9:
            return new DrawableResource(
               "drawable:gm",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gm.xml", (long)-1, -1L
                  )
               )
            );
         case 10:
            return new DrawableResource(
               "drawable:gn",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gn.xml", (long)-1, -1L
                  )
               )
            );
         case 11:
            return new DrawableResource(
               "drawable:gp",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gp.xml", (long)-1, -1L
                  )
               )
            );
         case 12:
            return new DrawableResource(
               "drawable:gq",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gq.xml", (long)-1, -1L
                  )
               )
            );
         // The name here, ar, does not follow alphabetically from gq in case 12. Renaming or
         // renumbering one entry therefore never implies anything about its neighbours.
         case 13:
            return new DrawableResource(
               "drawable:ar",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ar.xml", (long)-1, -1L
                  )
               )
            );
         case 14:
            return new DrawableResource(
               "drawable:gr",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gr.xml", (long)-1, -1L
                  )
               )
            );
         case 15:
            return new DrawableResource(
               "drawable:gs",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gs.xml", (long)-1, -1L
                  )
               )
            );
         // Raster entry: id 16 gives drawable:icon_language with four density-qualified png items.
         // Each path keeps the same file name and varies only in the directory, and each directory
         // must agree with the DensityQualifier constant beside it.
         case 16:
            return new DrawableResource(
               "drawable:icon_language",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.HDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_language.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.LDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_language.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.MDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_language.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.XHDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_language.png",
                     (long)-1,
                     -1L
                  )
               )
            );
         // Vector entries resume with gt after the raster case 16. Changing this label would
         // change what every supplier built with 17 returns, since the label alone decides which
         // drawable an id produces.
         case 17:
            return new DrawableResource(
               "drawable:gt",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gt.xml", (long)-1, -1L
                  )
               )
            );
         case 18:
            return new DrawableResource(
               "drawable:gu",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gu.xml", (long)-1, -1L
                  )
               )
            );
         case 19:
            return new DrawableResource(
               "drawable:gw",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gw.xml", (long)-1, -1L
                  )
               )
            );
         case 20:
            return new DrawableResource(
               "drawable:gy",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/gy.xml", (long)-1, -1L
                  )
               )
            );
         // header_rate_app_dialog follows the raster form: four png files under the hdpi, ldpi,
         // mdpi and xhdpi directories, each tagged with the matching DensityQualifier constant in
         // a one-element set.
         case 21:
            return new DrawableResource(
               "drawable:header_rate_app_dialog",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.HDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/header_rate_app_dialog.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.LDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/header_rate_app_dialog.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.MDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/header_rate_app_dialog.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.XHDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/header_rate_app_dialog.png",
                     (long)-1,
                     -1L
                  )
               )
            );
         // Single-file vector entry again: key drawable:hk, path drawable/hk.xml, empty qualifier
         // set.
         case 22:
            return new DrawableResource(
               "drawable:hk",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/hk.xml", (long)-1, -1L
                  )
               )
            );
         case 23:
            return new DrawableResource(
               "drawable:hm",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/hm.xml", (long)-1, -1L
                  )
               )
            );
         case 24:
            return new DrawableResource(
               "drawable:hn",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/hn.xml", (long)-1, -1L
                  )
               )
            );
         // The name at appears between h-names. As with cases 1 and 13, where a name sits in this
         // switch says nothing about its spelling.
         case 25:
            return new DrawableResource(
               "drawable:at",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/at.xml", (long)-1, -1L
                  )
               )
            );
         // icon_mail is the only icon_ name in this switch that is a vector: a single xml file
         // with an empty qualifier set. icon_google, icon_language, icon_menu and icon_our_website
         // each have four png densities instead. Switching an entry between the two forms means
         // changing the path, the file extension and the qualifier set together.
         case 26:
            return new DrawableResource(
               "drawable:icon_mail",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/icon_mail.xml", (long)-1, -1L
                  )
               )
            );
         // Last raster case with an explicit id. It uses the same four-density layout as case 5,
         // here for icon_menu.
         case 27:
            return new DrawableResource(
               "drawable:icon_menu",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.HDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_menu.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.LDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_menu.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.MDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_menu.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.XHDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_menu.png",
                     (long)-1,
                     -1L
                  )
               )
            );
         // Highest explicit id. Any id above 28 skips past this case to the default branch below.
         case 28:
            return new DrawableResource(
               "drawable:ht",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ht.xml", (long)-1, -1L
                  )
               )
            );
         // Catch-all: ids 29 and up and all negative ids land here, so every int yields a
         // DrawableResource. An out-of-range id silently produces icon_our_website rather than
         // reporting an unknown selector.
         default:
            // Worked example: new DrawableItemSupplier(-1).invoke() and new
            // DrawableItemSupplier(40).invoke() both build drawable:icon_our_website with four png
            // items. Adding a case 29 would take id 29 away from this branch, so any supplier
            // built with 29 would then return the new drawable instead.
            return new DrawableResource(
               "drawable:icon_our_website",
               SetsKt.setOf(
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.HDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_our_website.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.LDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_our_website.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.MDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_our_website.png",
                     (long)-1,
                     -1L
                  ),
                  new ResourceItem(
                     SetsKt.setOf(DensityQualifier.XHDPI),
                     "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_our_website.png",
                     (long)-1,
                     -1L
                  )
               )
            );
      }
   }
}
