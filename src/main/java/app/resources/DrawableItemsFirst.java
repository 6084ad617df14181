/*
 * Turns an integer id into a Compose DrawableResource, the object a drawable lookup uses to find
 * its files. The constructor stores the id. invoke() switches on it, builds a set of ResourceItem
 * entries and wraps them with a string key of the form drawable:<name>. Ids 0 to 28 each have
 * their own branch, and every other value falls to the default, which yields drawable:cz. Most
 * branches list one XML file with no qualifiers, while id 10 lists four PNG files, one per screen
 * density. Nothing is cached, so each invoke() call allocates new sets and objects.
 */
package app.resources;

import java.util.Set;
import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;

/** Builds the drawable resource entry selected by {@code id}, listing the files behind it. */
public final class DrawableItemsFirst implements kotlin.jvm.functions.Function0 {

  /**
   * This is the only state invoke() reads. It is set once in the constructor and never changed, so
   * one instance always yields the same key. Values 0 to 28 select a named branch, and any other
   * value, negative ones included, selects the default.
   */
  public final int id;

  /**
   * Takes any int without a range check. An id outside 0 to 28 is not rejected here; it only shows
   * up later, when invoke() returns the default drawable:cz entry.
   */
  public DrawableItemsFirst(int id) {
    this.id = id;
  }

  /**
   * The return type is Object because Function0 is used raw. Callers get an DrawableResource from every
   * branch and must cast it themselves.
   */
  @Override
  public final Object invoke() {
    // Every case ends in a return, so no case falls through. The doubled braces give each case its
    // own scope, which lets qualifiers and files be declared again. The ids are not in key order
    // (0 is bs, 1 is af, 13 is ag, 21 is aw), so a caller must use the exact number and cannot
    // work it out from the name.
    switch (id) {
      case 0: {
        {
          // The raw Set types go with the raw Function0. qualifiers holds qualifier objects and
          // files holds ResourceItem entries.
          Set qualifiers;
          Set files;
          // With an empty qualifier set, the single file is not tied to any density or other
          // qualifier, so it is the one used whatever the device settings.
          qualifiers = SetsKt.emptySet();
          // The two -1L values are the item's offset and size. Every ResourceItem in this class
          // passes the same pair, in the single-file and per-density branches alike.
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/bs.xml",
                -1L,
                -1L
            )
          );
          // The key is drawable: followed by the file's base name without its extension, here bs
          // from drawable/bs.xml. Every branch keeps key and path in step this way, so changing
          // one without the other makes them disagree.
          return new DrawableResource(
            "drawable:bs",
            files
          );
        }
      }
      // Id 1 builds drawable:af from one unqualified XML file, the same shape as id 0.
      case 1: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/af.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:af",
            files
          );
        }
      }
      // Ids 2 through 9 repeat that shape for bt, bv, bw, by, bz, ca, cc and cd, changing only the
      // path and the key.
      case 2: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/bt.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:bt",
            files
          );
        }
      }
      case 3: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/bv.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:bv",
            files
          );
        }
      }
      // Id 4 gives drawable:bw; as in every single-file branch, the set passed to DrawableResource
      // has exactly one item.
      case 4: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/bw.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:bw",
            files
          );
        }
      }
      case 5: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/by.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:by",
            files
          );
        }
      }
      case 6: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/bz.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:bz",
            files
          );
        }
      }
      // Id 7 gives drawable:ca, still one unqualified XML file; only id 10 below breaks this
      // pattern.
      case 7: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ca.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ca",
            files
          );
        }
      }
      case 8: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cc.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cc",
            files
          );
        }
      }
      // Id 9, drawable:cd, is the last single-file case before the density-qualified branch.
      case 9: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cd.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cd",
            files
          );
        }
      }
      // Id 10 is the only branch in this class with qualifiers. It holds four PNG versions of
      // icon_delete, each tagged with a single DensityQualifier, so the resource lookup can choose
      // the file that matches the screen density rather than one fallback.
      case 10: {
        {
          // One file per screen density.
          Set files;
          // Each density gets a qualifier set and an item. They are filled below in the order
          // hdpi, ldpi, mdpi, xhdpi, which is also the order they enter the set.
          ResourceItem hdpiFile;
          Set hdpiQualifiers;
          ResourceItem ldpiFile;
          Set ldpiQualifiers;
          ResourceItem mdpiFile;
          Set mdpiQualifiers;
          ResourceItem xhdpiFile;
          Set xhdpiQualifiers;
          // The HDPI qualifier goes with the drawable-hdpi folder in the path. If the two
          // disagree, the file picked for that density is one meant for another density.
          hdpiQualifiers = SetsKt.setOf(DensityQualifier.HDPI);
          hdpiFile = new ResourceItem(
                hdpiQualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_delete.png",
                -1L,
                -1L
          );
          // Same step for LDPI and the drawable-ldpi copy of the icon.
          ldpiQualifiers = SetsKt.setOf(DensityQualifier.LDPI);
          ldpiFile = new ResourceItem(
              ldpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_delete.png",
              -1L,
              -1L
          );
          // Same step for MDPI and the drawable-mdpi copy.
          mdpiQualifiers = SetsKt.setOf(DensityQualifier.MDPI);
          mdpiFile = new ResourceItem(
                mdpiQualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_delete.png",
                -1L,
                -1L
          );
          // XHDPI is the highest density listed for this icon; there is no XXHDPI or XXXHDPI item.
          xhdpiQualifiers = SetsKt.setOf(DensityQualifier.XHDPI);
          xhdpiFile = new ResourceItem(
                xhdpiQualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_delete.png",
                -1L,
                -1L
          );
          // The array form of setOf gathers the four items. They differ in qualifier and path, so
          // the set keeps all four and none is dropped as a duplicate.
          files = SetsKt.setOf(new ResourceItem[]{hdpiFile, ldpiFile, mdpiFile, xhdpiFile});
          // One key, drawable:icon_delete, covers all four files. The density appears only in the
          // qualifiers and folder names, never in the key.
          return new DrawableResource(
            "drawable:icon_delete",
            files
          );
        }
      }
      // From id 11 the single-file pattern resumes with drawable:cf.
      case 11: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cf.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cf",
            files
          );
        }
      }
      case 12: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cg.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cg",
            files
          );
        }
      }
      // Id 13 gives drawable:ag. Like ids 1, 21 and 25, it is an a-key placed among the c-keys.
      case 13: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ag.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ag",
            files
          );
        }
      }
      case 14: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ch.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ch",
            files
          );
        }
      }
      // Id 15 gives drawable:ci; ids 14 to 20 continue with ch, ci, ck, cl, cm, cn and co.
      case 15: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ci.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ci",
            files
          );
        }
      }
      case 16: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ck.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ck",
            files
          );
        }
      }
      case 17: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cl.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cl",
            files
          );
        }
      }
      case 18: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cm.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cm",
            files
          );
        }
      }
      case 19: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cn.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cn",
            files
          );
        }
      }
      case 20: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/co.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:co",
            files
          );
        }
      }
      // Id 21 gives drawable:aw from one unqualified XML file.
      case 21: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/aw.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:aw",
            files
          );
        }
      }
      case 22: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cr.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cr",
            files
          );
        }
      }
      case 23: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cu.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cu",
            files
          );
        }
      }
      case 24: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cv.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cv",
            files
          );
        }
      }
      // Id 25 gives drawable:ai, the last a-key in this table.
      case 25: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/ai.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ai",
            files
          );
        }
      }
      case 26: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cw.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cw",
            files
          );
        }
      }
      case 27: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cx.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cx",
            files
          );
        }
      }
      // Id 28, drawable:cy, is the last explicit case; any higher id reaches the default below.
      case 28: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cy.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:cy",
            files
          );
        }
      }
      // The default covers id 29 and also every value not listed, negatives and numbers above 29
      // included. So invoke() never throws for an unknown id and returns drawable:cz instead.
      default: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/cz.xml",
                -1L,
                -1L
            )
          );
          // Like every other branch, this allocates a new DrawableResource on each call, so two
          // calls with the same id do not return the same instance.
          return new DrawableResource(
            "drawable:cz",
            files
          );
        }
      }
    }
  }
}
