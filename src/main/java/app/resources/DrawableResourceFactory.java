/*
 * Turns an integer index into a Compose Resources DrawableResource, built on demand. The index is
 * fixed in the constructor and read only by invoke, which switches on it to choose a resource key
 * and its file list. Indices 0, 1 and 3 to 7 give PNG icons split across four density folders.
 * Indices 2 and 8 to 28 give a single XML file with no qualifier. Any other index falls to the
 * default entry. Implementing Kotlin's Function0 lets an instance be passed wherever a no-argument
 * Kotlin function is expected.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds the drawable resource picked by the index given at construction,
 * with one file per screen density or a single density-independent file.
 */
public final class DrawableResourceFactory implements Function0 {
    /**
     * Selects the case in invoke. Being public and final, it is set once and readable from
     * outside, but nothing here checks its range.
     */
    public final int id;

    /**
     * Accepts any int with no bounds check. An index outside 0 to 28, including a negative one, is
     * not rejected here; invoke later maps it to the default entry.
     */
    public DrawableResourceFactory(int i) {
        // This is the only state the object holds, so two instances built with the same index
        // return equal content from invoke.
        this.id = i;
    }

    /**
     * Each call builds a new DrawableResource and new file sets, and nothing is cached here. Callers
     * that need one shared instance must keep the result themselves.
     */
    @Override
    public final Object invoke() {
        // The class implements the raw Function0, so invoke is typed Object and callers must cast
        // the result to DrawableResource. The case numbers are what callers depend on. Renumbering
        // or reordering them changes which resource an existing index returns, so new entries need
        // new numbers. In every branch the key is "drawable:" followed by the file stem. For
        // example, id 5 gives key "drawable:icon_search" with four items, the HDPI one pointing at
        // drawable-hdpi/icon_search.png.
        switch (this.id) {
            // The two trailing -1 arguments are passed unchanged to every ResourceItem in this
            // class. Keep them consistent when adding entries.
            case 0:
                // Bitmap icons list exactly four density variants: HDPI, LDPI, MDPI and XHDPI.
                // Each density set holds one value, so a lookup for another density has no exact
                // match in this item. The path's folder suffix and the DensityQualifier constant must
                // agree, or the wrong bitmap is served for that density.
                return new DrawableResource("drawable:icon_password", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_password.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_password.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_password.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_password.png", -1, -1)));
            // Uses the same four-density layout as case 0. Only the stem icon_profile changes,
            // both in the key and in all four paths.
            case 1:
                return new DrawableResource("drawable:icon_profile", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_profile.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_profile.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_profile.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_profile.png", -1, -1)));
            // This is the first density-independent entry: an XML drawable under the plain
            // drawable folder, with no density suffix in the path.
            case 2:
                // The empty qualifier set means this item carries no density tag. Unlike the PNG
                // cases, one file serves every screen, and the resource holds just this single
                // item.
                return new DrawableResource("drawable:ax", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ax.xml", -1, -1)));
            // The PNG cases are not contiguous, because index 2 (XML) sits between 1 and 3. Do not
            // assume an index's layout from its neighbours.
            case 3:
                return new DrawableResource("drawable:icon_rate_app", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_rate_app.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_rate_app.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_rate_app.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_rate_app.png", -1, -1)));
            case 4:
                return new DrawableResource("drawable:icon_referral", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_referral.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_referral.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_referral.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_referral.png", -1, -1)));
            case 5:
                return new DrawableResource("drawable:icon_search", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_search.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_search.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_search.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_search.png", -1, -1)));
            case 6:
                return new DrawableResource("drawable:icon_share", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_share.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_share.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_share.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_share.png", -1, -1)));
            // This is the last PNG case. From 8 onward every explicit case, and the default too,
            // uses the single-XML layout.
            case 7:
                return new DrawableResource("drawable:icon_split_apps", SetsKt.setOf(new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_split_apps.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_split_apps.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_split_apps.png", -1, -1), new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_split_apps.png", -1, -1)));
            // Every case from here to 28 holds one XML item with an empty qualifier set, and its
            // key stem matches its file stem, as in the PNG cases.
            case 8:
                return new DrawableResource("drawable:id", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/id.xml", -1, -1)));
            case 9:
                return new DrawableResource("drawable:hu", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/hu.xml", -1, -1)));
            case 10:
                return new DrawableResource("drawable:ie", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ie.xml", -1, -1)));
            case 11:
                return new DrawableResource("drawable:il", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/il.xml", -1, -1)));
            case 12:
                return new DrawableResource("drawable:im", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/im.xml", -1, -1)));
            case 13:
                return new DrawableResource("drawable:io", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/io.xml", -1, -1)));
            case 14:
                return new DrawableResource("drawable:az", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/az.xml", -1, -1)));
            case 15:
                return new DrawableResource("drawable:iq", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/iq.xml", -1, -1)));
            case 16:
                return new DrawableResource("drawable:ir", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ir.xml", -1, -1)));
            case 17:
                return new DrawableResource("drawable:it", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/it.xml", -1, -1)));
            case 18:
                return new DrawableResource("drawable:je", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/je.xml", -1, -1)));
            case 19:
                return new DrawableResource("drawable:jm", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/jm.xml", -1, -1)));
            // ic_app_small sits among the short XML names but uses the same single-file layout.
            // Its index 20 is fixed for callers like any other.
            case 20:
                return new DrawableResource("drawable:ic_app_small", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ic_app_small.xml", -1, -1)));
            case 21:
                return new DrawableResource("drawable:jo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/jo.xml", -1, -1)));
            case 22:
                return new DrawableResource("drawable:jp", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/jp.xml", -1, -1)));
            case 23:
                return new DrawableResource("drawable:ke", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ke.xml", -1, -1)));
            case 24:
                return new DrawableResource("drawable:kg", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kg.xml", -1, -1)));
            case 25:
                return new DrawableResource("drawable:kh", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kh.xml", -1, -1)));
            // Indices do not follow name order: ba at 26 comes after kh, and az sits at 14. An
            // index cannot be derived from a resource name and must be looked up in this switch.
            case 26:
                return new DrawableResource("drawable:ba", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ba.xml", -1, -1)));
            case 27:
                return new DrawableResource("drawable:ki", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ki.xml", -1, -1)));
            case 28:
                return new DrawableResource("drawable:km", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/km.xml", -1, -1)));
            // Catches every index not listed above, meaning 29 and higher and all negatives. For
            // example, id 29 and id -1 both return "drawable:kn", so an out-of-range index yields
            // a valid resource instead of an exception. Adding a case 29 would change what id 29
            // returns.
            default:
                return new DrawableResource("drawable:kn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/kn.xml", -1, -1)));
        }
    }
}
