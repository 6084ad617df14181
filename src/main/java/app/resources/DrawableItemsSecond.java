/*
 * Turns an integer id into a Compose DrawableResource in the same way as DrawableItemsFirst, but
 * over a separate table. Id 0 here is drawable:de, while id 0 there is drawable:bs, so an id only
 * means something together with the class that holds it. The constructor stores the id, and
 * invoke() switches on it, builds the ResourceItem set and wraps it with a key of the form
 * drawable:<name>. Ids 0 to 28 have their own branches and any other value yields drawable:gb_zet.
 * Ids 2, 13 and 24 list four density-qualified PNG files each; the rest list one unqualified XML
 * file, and nothing is cached between calls.
 */
package app.resources;

import java.util.Set;
import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;

/** Builds the drawable resource entry selected by {@code id}, listing the files behind it. */
public final class DrawableItemsSecond implements kotlin.jvm.functions.Function0 {

  /**
   * This is the only state invoke() reads and it never changes after construction. Values 0 to 28
   * pick a named branch and anything else, negatives included, picks the default gb_zet entry.
   */
  public final int id;

  /**
   * Stores the id without checking it. An out-of-range value is accepted here and only surfaces as
   * the default entry when invoke() runs.
   */
  public DrawableItemsSecond(int id) {
    this.id = id;
  }

  /**
   * invoke() returns Object because Function0 is raw. Every branch yields an DrawableResource, which callers
   * must cast.
   */
  @Override
  public final Object invoke() {
    // Each case returns, so nothing falls through. The doubled braces scope the locals per case so
    // the same names can be declared again. Ids follow no alphabetical order of keys (5 is dz, 7
    // is al, 19 is am), so callers must use the exact numbers.
    switch (id) {
      case 0: {
        {
          // The raw Set types match the raw Function0; qualifiers holds qualifier objects and
          // files holds ResourceItem entries.
          Set qualifiers;
          Set files;
          // An empty qualifier set means the single file is not bound to a density or other
          // qualifier, so it serves every device configuration.
          qualifiers = SetsKt.emptySet();
          // The two -1L arguments are the item's offset and size. The same pair is passed by every
          // ResourceItem in this class, including the per-density ones.
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/de.xml",
                -1L,
                -1L
            )
          );
          // The key is drawable: plus the file's base name without extension, here de from
          // drawable/de.xml. Every branch keeps key and file name matched, so renaming one alone
          // breaks the pairing.
          return new DrawableResource(
            "drawable:de",
            files
          );
        }
      }
      // Id 1 builds drawable:dj with the same single-file shape as id 0.
      case 1: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/dj.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:dj",
            files
          );
        }
      }
      // Id 2 is the first of three density-qualified branches in this class. Four PNG versions of
      // icon_eye are each tagged with one DensityQualifier, so the lookup can choose the copy that
      // fits the screen density.
      case 2: {
        {
          // One file per screen density.
          Set files;
          // Each density has its own qualifier set and item. They are filled below in the order
          // hdpi, ldpi, mdpi, xhdpi and enter the final set in that order.
          ResourceItem hdpiFile;
          Set hdpiQualifiers;
          ResourceItem ldpiFile;
          Set ldpiQualifiers;
          ResourceItem mdpiFile;
          Set mdpiQualifiers;
          ResourceItem xhdpiFile;
          Set xhdpiQualifiers;
          // The HDPI qualifier is paired with the drawable-hdpi folder in the path. The qualifier
          // decides when the item is chosen and the path decides what is loaded, so the two must
          // name the same density.
          hdpiQualifiers = SetsKt.setOf(DensityQualifier.HDPI);
          hdpiFile = new ResourceItem(
              hdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_eye.png",
              -1L,
              -1L
          );
          // Same step for LDPI and the drawable-ldpi copy.
          ldpiQualifiers = SetsKt.setOf(DensityQualifier.LDPI);
          ldpiFile = new ResourceItem(
              ldpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_eye.png",
              -1L,
              -1L
          );
          // Same step for MDPI and the drawable-mdpi copy.
          mdpiQualifiers = SetsKt.setOf(DensityQualifier.MDPI);
          mdpiFile = new ResourceItem(
              mdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_eye.png",
              -1L,
              -1L
          );
          // XHDPI is the highest density listed; no XXHDPI or XXXHDPI file is given for icon_eye.
          xhdpiQualifiers = SetsKt.setOf(DensityQualifier.XHDPI);
          xhdpiFile = new ResourceItem(
              xhdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_eye.png",
              -1L,
              -1L
          );
          // setOf over the array keeps all four items, since each has a different qualifier and
          // path and none counts as a duplicate.
          files = SetsKt.setOf(new ResourceItem[]{hdpiFile, ldpiFile, mdpiFile, xhdpiFile});
          // A single key, drawable:icon_eye, stands for all four files; density lives only in the
          // qualifiers and folder names.
          return new DrawableResource(
            "drawable:icon_eye",
            files
          );
        }
      }
      // From id 3 the single-file pattern resumes with drawable:dk.
      case 3: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/dk.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:dk",
            files
          );
        }
      }
      case 4: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/dm.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:dm",
            files
          );
        }
      }
      // Id 5 gives drawable:dz; ids 3 to 6 run dk, dm, dz and ec.
      case 5: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/dz.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:dz",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/ec.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ec",
            files
          );
        }
      }
      // Id 7 gives drawable:al, an a-key placed among the d- and e-keys.
      case 7: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/al.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:al",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/ee.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ee",
            files
          );
        }
      }
      case 9: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/eg.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:eg",
            files
          );
        }
      }
      // Id 10 gives drawable:er; ids 8 to 12 continue with ee, eg, er, es and et.
      case 10: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/er.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:er",
            files
          );
        }
      }
      case 11: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/es.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:es",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/et.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:et",
            files
          );
        }
      }
      // Id 13 is the second density-qualified branch, with four PNG copies of icon_eye_of built in
      // the same steps as id 2.
      case 13: {
        {
          // One file per screen density.
          Set files;
          ResourceItem hdpiFile;
          Set hdpiQualifiers;
          ResourceItem ldpiFile;
          Set ldpiQualifiers;
          ResourceItem mdpiFile;
          Set mdpiQualifiers;
          ResourceItem xhdpiFile;
          Set xhdpiQualifiers;
          // HDPI item for icon_eye_of; the qualifier and the drawable-hdpi folder must agree just
          // as in id 2.
          hdpiQualifiers = SetsKt.setOf(DensityQualifier.HDPI);
          hdpiFile = new ResourceItem(
              hdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_eye_of.png",
              -1L,
              -1L
          );
          // LDPI item, pointing at the drawable-ldpi copy.
          ldpiQualifiers = SetsKt.setOf(DensityQualifier.LDPI);
          ldpiFile = new ResourceItem(
              ldpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_eye_of.png",
              -1L,
              -1L
          );
          // MDPI item, pointing at the drawable-mdpi copy.
          mdpiQualifiers = SetsKt.setOf(DensityQualifier.MDPI);
          mdpiFile = new ResourceItem(
              mdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_eye_of.png",
              -1L,
              -1L
          );
          // XHDPI item, again the highest density offered for this icon.
          xhdpiQualifiers = SetsKt.setOf(DensityQualifier.XHDPI);
          xhdpiFile = new ResourceItem(
              xhdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_eye_of.png",
              -1L,
              -1L
          );
          // The four distinct items become one set; leaving one out would leave that density to
          // whatever other file the lookup picks.
          files = SetsKt.setOf(new ResourceItem[]{hdpiFile, ldpiFile, mdpiFile, xhdpiFile});
          // drawable:icon_eye_of is a separate key from drawable:icon_eye, with its own four
          // files; the two share only the naming prefix.
          return new DrawableResource(
            "drawable:icon_eye_of",
            files
          );
        }
      }
      // Id 14 returns to one unqualified file with drawable:eu.
      case 14: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/eu.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:eu",
            files
          );
        }
      }
      case 15: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/fi.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fi",
            files
          );
        }
      }
      // Ids 15 to 18 give fi, fj, fk and fm, each from one XML file.
      case 16: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/fj.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fj",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/fk.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fk",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/fm.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fm",
            files
          );
        }
      }
      // Id 19 gives drawable:am, another a-key placed among later letters.
      case 19: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/am.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:am",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/fo.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fo",
            files
          );
        }
      }
      // Id 21 gives drawable:fr; ids 20 to 23 run fo, fr, ga and gb.
      case 21: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/fr.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:fr",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/ga.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:ga",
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
                "composeResources/argusvpn.shared.generated.resources/drawable/gb.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:gb",
            files
          );
        }
      }
      // Id 24 is the third and last density-qualified branch, listing four PNG copies of
      // icon_forward.
      case 24: {
        {
          // One file per screen density.
          Set files;
          ResourceItem hdpiFile;
          Set hdpiQualifiers;
          ResourceItem ldpiFile;
          Set ldpiQualifiers;
          ResourceItem mdpiFile;
          Set mdpiQualifiers;
          ResourceItem xhdpiFile;
          Set xhdpiQualifiers;
          // HDPI item for icon_forward, paired with the drawable-hdpi folder.
          hdpiQualifiers = SetsKt.setOf(DensityQualifier.HDPI);
          hdpiFile = new ResourceItem(
              hdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_forward.png",
              -1L,
              -1L
          );
          // LDPI item, paired with drawable-ldpi.
          ldpiQualifiers = SetsKt.setOf(DensityQualifier.LDPI);
          ldpiFile = new ResourceItem(
              ldpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_forward.png",
              -1L,
              -1L
          );
          // MDPI item, paired with drawable-mdpi.
          mdpiQualifiers = SetsKt.setOf(DensityQualifier.MDPI);
          mdpiFile = new ResourceItem(
              mdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_forward.png",
              -1L,
              -1L
          );
          // XHDPI item, the highest density given for this icon.
          xhdpiQualifiers = SetsKt.setOf(DensityQualifier.XHDPI);
          xhdpiFile = new ResourceItem(
              xhdpiQualifiers,
              "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_forward.png",
              -1L,
              -1L
          );
          // All four items go into one set; they differ in qualifier and path, so none is merged
          // away.
          files = SetsKt.setOf(new ResourceItem[]{hdpiFile, ldpiFile, mdpiFile, xhdpiFile});
          // One key, drawable:icon_forward, names all four density files.
          return new DrawableResource(
            "drawable:icon_forward",
            files
          );
        }
      }
      // Id 25 shows that underscores in the file name carry over unchanged into the key:
      // gb_eng.xml becomes drawable:gb_eng.
      case 25: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/gb_eng.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:gb_eng",
            files
          );
        }
      }
      // Id 26 gives drawable:gb_nir from gb_nir.xml, following the same underscore rule.
      case 26: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/gb_nir.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:gb_nir",
            files
          );
        }
      }
      // Id 27 gives drawable:gb_sct.
      case 27: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/gb_sct.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:gb_sct",
            files
          );
        }
      }
      // Id 28, drawable:gb_wls, is the last explicit case; any larger id goes to the default.
      case 28: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/gb_wls.xml",
                -1L,
                -1L
            )
          );
          return new DrawableResource(
            "drawable:gb_wls",
            files
          );
        }
      }
      // The default handles id 29 and every unlisted value, negative or above 29, so invoke()
      // never fails on an unknown id and returns drawable:gb_zet.
      default: {
        {
          Set qualifiers;
          Set files;
          qualifiers = SetsKt.emptySet();
          files = SetsKt.setOf(
            new ResourceItem(
                qualifiers,
                "composeResources/argusvpn.shared.generated.resources/drawable/gb_zet.xml",
                -1L,
                -1L
            )
          );
          // As in every branch, this creates a new DrawableResource per call, so results for the
          // same id are equal in content but not the same instance.
          return new DrawableResource(
            "drawable:gb_zet",
            files
          );
        }
      }
    }
  }
}
