/*
 * Maps a fixed index to a Compose resources DrawableResource that pairs a string ID with the
 * packaged file or files behind it. The constructor stores the index, and invoke switches on it
 * and builds the result from literal IDs and paths. There is no other state and no caching, so
 * separate instances and separate calls never affect each other. Indices 0 to 28 each select one
 * named drawable, and every other int falls through to the default branch. Because the class is a
 * Function0, code can hold an instance and call invoke only when the descriptor is actually
 * needed.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/* Builds the drawable resource item selected by index. */
public final class DrawableResourceFactoryM implements Function0 {
    /**
     * Selector read only by invoke. It is final, so one instance describes the same drawable for
     * its whole life. No range check is applied, and an out-of-range value shows up only as the
     * default drawable.
     */
    public final int index;

    /**
     * Accepts any int, including negatives. For example, new DrawableResourceFactoryM(-1) later
     * yields drawable:pm from the default branch rather than failing here.
     */
    public DrawableResourceFactoryM(int i) {
        this.index = i;
    }

    /**
     * Takes no arguments and performs no I/O. Only descriptors are built, and no file is opened or
     * read during the call.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call builds a new DrawableResource and new sets, with nothing cached here. Two calls
        // on one instance give equal-looking items, not the same object.
        switch (this.index) {
            case 0:
                // An empty qualifier set attaches no density qualifier to the item. This is unlike
                // the density-specific entries under index 8.
                Set emptySet = SetsKt.emptySet();
                // The two -1L arguments are passed unchanged to every ResourceItem in this class.
                // No offset or size is computed here.
                Set of = SetsKt.setOf(new ResourceItem(emptySet, "composeResources/argusvpn.shared.generated.resources/drawable/mw.xml", -1L, -1L));
                // Every ID is "drawable:" followed by the file's base name without its folder or
                // extension, so drawable/mw.xml becomes drawable:mw. Keep this pattern in step
                // with the path whenever a file is renamed.
                return new DrawableResource("drawable:mw", of);
            case 1:
                Set emptySet2 = SetsKt.emptySet();
                Set of2 = SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/argusvpn.shared.generated.resources/drawable/mx.xml", -1L, -1L));
                return new DrawableResource("drawable:mx", of2);
            case 2:
                Set emptySet3 = SetsKt.emptySet();
                Set of3 = SetsKt.setOf(new ResourceItem(emptySet3, "composeResources/argusvpn.shared.generated.resources/drawable/my.xml", -1L, -1L));
                return new DrawableResource("drawable:my", of3);
            case 3:
                Set emptySet4 = SetsKt.emptySet();
                Set of4 = SetsKt.setOf(new ResourceItem(emptySet4, "composeResources/argusvpn.shared.generated.resources/drawable/mz.xml", -1L, -1L));
                return new DrawableResource("drawable:mz", of4);
            case 4:
                Set emptySet5 = SetsKt.emptySet();
                Set of5 = SetsKt.setOf(new ResourceItem(emptySet5, "composeResources/argusvpn.shared.generated.resources/drawable/na.xml", -1L, -1L));
                return new DrawableResource("drawable:na", of5);
            case 5:
                Set emptySet6 = SetsKt.emptySet();
                Set of6 = SetsKt.setOf(new ResourceItem(emptySet6, "composeResources/argusvpn.shared.generated.resources/drawable/nc.xml", -1L, -1L));
                return new DrawableResource("drawable:nc", of6);
            case 6:
                Set emptySet7 = SetsKt.emptySet();
                Set of7 = SetsKt.setOf(new ResourceItem(emptySet7, "composeResources/argusvpn.shared.generated.resources/drawable/ne.xml", -1L, -1L));
                return new DrawableResource("drawable:ne", of7);
            case 7:
                Set emptySet8 = SetsKt.emptySet();
                Set of8 = SetsKt.setOf(new ResourceItem(emptySet8, "composeResources/argusvpn.shared.generated.resources/drawable/nf.xml", -1L, -1L));
                return new DrawableResource("drawable:nf", of8);
            case 8:
                // Four PNG variants of one image share a single ID here. The array collects one
                // ResourceItem per density folder before they are turned into a set.
                ResourceItem[] resourceFileArr = new ResourceItem[4];
                // Each variant's qualifier set holds exactly the density named by its folder, such
                // as HDPI for drawable-hdpi. A mismatch would pair a file with the wrong density.
                Set of9 = SetsKt.setOf(DensityQualifier.HDPI);
                resourceFileArr[0] = new ResourceItem(of9, "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/ic_premium.png", -1L, -1L);
                Set of10 = SetsKt.setOf(DensityQualifier.LDPI);
                resourceFileArr[1] = new ResourceItem(of10, "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/ic_premium.png", -1L, -1L);
                Set of11 = SetsKt.setOf(DensityQualifier.MDPI);
                resourceFileArr[2] = new ResourceItem(of11, "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/ic_premium.png", -1L, -1L);
                Set of12 = SetsKt.setOf(DensityQualifier.XHDPI);
                // Only these four densities are listed. No XXHDPI or higher file exists for
                // ic_premium in this switch.
                resourceFileArr[3] = new ResourceItem(of12, "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/ic_premium.png", -1L, -1L);
                // The array is spread as the vararg, producing a four-element set whose iteration
                // order follows the array order above.
                Set of13 = SetsKt.setOf((Object[]) resourceFileArr);
                return new DrawableResource("drawable:ic_premium", of13);
            // Cases are not ordered by ID: bg and ae sit between ic_premium and ng. The drawable
            // for an index therefore has to be read from this switch and cannot be derived from
            // the name.
            case 9:
                Set emptySet9 = SetsKt.emptySet();
                Set of14 = SetsKt.setOf(new ResourceItem(emptySet9, "composeResources/argusvpn.shared.generated.resources/drawable/bg.xml", -1L, -1L));
                return new DrawableResource("drawable:bg", of14);
            case 10:
                Set emptySet10 = SetsKt.emptySet();
                Set of15 = SetsKt.setOf(new ResourceItem(emptySet10, "composeResources/argusvpn.shared.generated.resources/drawable/ae.xml", -1L, -1L));
                return new DrawableResource("drawable:ae", of15);
            case 11:
                Set emptySet11 = SetsKt.emptySet();
                Set of16 = SetsKt.setOf(new ResourceItem(emptySet11, "composeResources/argusvpn.shared.generated.resources/drawable/ng.xml", -1L, -1L));
                return new DrawableResource("drawable:ng", of16);
            case 12:
                Set emptySet12 = SetsKt.emptySet();
                Set of17 = SetsKt.setOf(new ResourceItem(emptySet12, "composeResources/argusvpn.shared.generated.resources/drawable/ni.xml", -1L, -1L));
                return new DrawableResource("drawable:ni", of17);
            case 13:
                Set emptySet13 = SetsKt.emptySet();
                Set of18 = SetsKt.setOf(new ResourceItem(emptySet13, "composeResources/argusvpn.shared.generated.resources/drawable/nl.xml", -1L, -1L));
                return new DrawableResource("drawable:nl", of18);
            case 14:
                Set emptySet14 = SetsKt.emptySet();
                Set of19 = SetsKt.setOf(new ResourceItem(emptySet14, "composeResources/argusvpn.shared.generated.resources/drawable/no.xml", -1L, -1L));
                return new DrawableResource("drawable:no", of19);
            case 15:
                Set emptySet15 = SetsKt.emptySet();
                Set of20 = SetsKt.setOf(new ResourceItem(emptySet15, "composeResources/argusvpn.shared.generated.resources/drawable/np.xml", -1L, -1L));
                return new DrawableResource("drawable:np", of20);
            case 16:
                Set emptySet16 = SetsKt.emptySet();
                Set of21 = SetsKt.setOf(new ResourceItem(emptySet16, "composeResources/argusvpn.shared.generated.resources/drawable/nr.xml", -1L, -1L));
                return new DrawableResource("drawable:nr", of21);
            case 17:
                Set emptySet17 = SetsKt.emptySet();
                Set of22 = SetsKt.setOf(new ResourceItem(emptySet17, "composeResources/argusvpn.shared.generated.resources/drawable/nu.xml", -1L, -1L));
                return new DrawableResource("drawable:nu", of22);
            case 18:
                Set emptySet18 = SetsKt.emptySet();
                Set of23 = SetsKt.setOf(new ResourceItem(emptySet18, "composeResources/argusvpn.shared.generated.resources/drawable/nz.xml", -1L, -1L));
                return new DrawableResource("drawable:nz", of23);
            case 19:
                Set emptySet19 = SetsKt.emptySet();
                Set of24 = SetsKt.setOf(new ResourceItem(emptySet19, "composeResources/argusvpn.shared.generated.resources/drawable/au.xml", -1L, -1L));
                return new DrawableResource("drawable:au", of24);
            case 20:
                Set emptySet20 = SetsKt.emptySet();
                Set of25 = SetsKt.setOf(new ResourceItem(emptySet20, "composeResources/argusvpn.shared.generated.resources/drawable/om.xml", -1L, -1L));
                return new DrawableResource("drawable:om", of25);
            case 21:
                Set emptySet21 = SetsKt.emptySet();
                Set of26 = SetsKt.setOf(new ResourceItem(emptySet21, "composeResources/argusvpn.shared.generated.resources/drawable/pa.xml", -1L, -1L));
                return new DrawableResource("drawable:pa", of26);
            case 22:
                // Unlike index 8, only an MDPI PNG exists for this image. bg_paywall_header
                // therefore carries a single item whose qualifier set names MDPI, rather than an
                // unqualified one.
                Set of27 = SetsKt.setOf(DensityQualifier.MDPI);
                Set of28 = SetsKt.setOf(new ResourceItem(of27, "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/bg_paywall_header.png", -1L, -1L));
                return new DrawableResource("drawable:bg_paywall_header", of28);
            // From here to index 28, each case is again one unqualified XML file per ID.
            case 23:
                Set emptySet22 = SetsKt.emptySet();
                Set of29 = SetsKt.setOf(new ResourceItem(emptySet22, "composeResources/argusvpn.shared.generated.resources/drawable/pe.xml", -1L, -1L));
                return new DrawableResource("drawable:pe", of29);
            case 24:
                Set emptySet23 = SetsKt.emptySet();
                Set of30 = SetsKt.setOf(new ResourceItem(emptySet23, "composeResources/argusvpn.shared.generated.resources/drawable/pf.xml", -1L, -1L));
                return new DrawableResource("drawable:pf", of30);
            case 25:
                Set emptySet24 = SetsKt.emptySet();
                Set of31 = SetsKt.setOf(new ResourceItem(emptySet24, "composeResources/argusvpn.shared.generated.resources/drawable/pg.xml", -1L, -1L));
                return new DrawableResource("drawable:pg", of31);
            case 26:
                Set emptySet25 = SetsKt.emptySet();
                Set of32 = SetsKt.setOf(new ResourceItem(emptySet25, "composeResources/argusvpn.shared.generated.resources/drawable/ph.xml", -1L, -1L));
                return new DrawableResource("drawable:ph", of32);
            case 27:
                Set emptySet26 = SetsKt.emptySet();
                Set of33 = SetsKt.setOf(new ResourceItem(emptySet26, "composeResources/argusvpn.shared.generated.resources/drawable/pk.xml", -1L, -1L));
                return new DrawableResource("drawable:pk", of33);
            case 28:
                Set emptySet27 = SetsKt.emptySet();
                Set of34 = SetsKt.setOf(new ResourceItem(emptySet27, "composeResources/argusvpn.shared.generated.resources/drawable/pl.xml", -1L, -1L));
                return new DrawableResource("drawable:pl", of34);
            // Reached by any index outside 0 to 28, such as -3 or 29. An out-of-range selector
            // therefore produces drawable:pm instead of an exception.
            default:
                Set emptySet28 = SetsKt.emptySet();
                Set of35 = SetsKt.setOf(new ResourceItem(emptySet28, "composeResources/argusvpn.shared.generated.resources/drawable/pm.xml", -1L, -1L));
                return new DrawableResource("drawable:pm", of35);
        }
    }
}
