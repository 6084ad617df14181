/*
 * Builds a second group of DrawableResource entries for the Compose Multiplatform resources
 * library, chosen by an integer fixed when the object is created. invoke switches on that integer:
 * 0 to 28 map to named entries, and any other value falls to the default branch, which builds the
 * icon_copy entry. Most branches wrap one unqualified file under drawable. The icon_check_circle,
 * icon_contact_us and default branches each wrap four PNG variants tagged with a DensityQualifier.
 * Apart from the index, no state is kept between calls, and every call allocates fresh objects.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Builds one drawable resource entry; the index chosen at construction selects which.
public final class DrawableEntriesSecond implements Function0 {
    /**
     * Read only by invoke; because it is final and set once, an instance acts as a fixed factory
     * for one key. The same number selects a different entry here than in DrawableEntriesFirst (6
     * gives icon_check_circle here and st there), so an index has meaning only together with its
     * class.
     */
    public final int index;

    /**
     * Stores the index without range checks. For example, new DrawableEntriesSecond(17) later
     * yields drawable:icon_contact_us, and an index of 29 or -3 yields drawable:icon_copy through
     * the default branch.
     */
    public DrawableEntriesSecond(int i) {
        this.index = i;
    }

    /**
     * Returns Object because Function0 is used raw, yet every branch returns a DrawableResource,
     * so a cast to that type cannot fail for any index. As in DrawableEntriesFirst, each call
     * builds new objects and nothing is cached.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are matched by exact value, so reordering the case lines changes nothing, but
        // renumbering them changes which entry a stored index selects.
        switch (this.index) {
            // Key and path share one base name; for example, index 0 gives key drawable:tz and
            // path .../drawable/tz.xml. The empty qualifier set follows the same pattern as every
            // single-file case in this switch.
            case 0:
                return new DrawableResource("drawable:tz", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tz.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:ua", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ua.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:ug", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ug.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:um", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/um.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:bn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bn.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:us", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/us.xml", -1L, -1L)));
            case 6:
                // This entry holds four density-qualified PNG files under one key. Each element's
                // DensityQualifier must match the folder in its path, or a lookup by density would return
                // the wrong image.
                ResourceItem[] resourceFileArr = new ResourceItem[4];
                resourceFileArr[0] = new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_check_circle.png", -1L, -1L);
                resourceFileArr[1] = new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_check_circle.png", -1L, -1L);
                resourceFileArr[2] = new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_check_circle.png", -1L, -1L);
                resourceFileArr[3] = new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_check_circle.png", -1L, -1L);
                // The array is spread into setOf as varargs, so the set holds four elements.
                // Identical ResourceItem values would collapse into one.
                return new DrawableResource("drawable:icon_check_circle", SetsKt.setOf(resourceFileArr));
            case 7:
                // The base name us_ca contains an underscore, and it is written the same way in
                // the key and in the file name us_ca.xml, keeping the rule that the two match.
                return new DrawableResource("drawable:us_ca", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/us_ca.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:uy", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/uy.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:uz", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/uz.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:va", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/va.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:vc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/vc.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:ve", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ve.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:vg", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/vg.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:vi", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/vi.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:vn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/vn.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:bo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bo.xml", -1L, -1L)));
            case 17:
                // Same layout as case 6, here for icon_contact_us.png: four items, one per density
                // folder, each tagged with the matching DensityQualifier in the order HDPI, LDPI,
                // MDPI, XHDPI.
                ResourceItem[] resourceFileArr2 = new ResourceItem[4];
                resourceFileArr2[0] = new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_contact_us.png", -1L, -1L);
                resourceFileArr2[1] = new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_contact_us.png", -1L, -1L);
                resourceFileArr2[2] = new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_contact_us.png", -1L, -1L);
                resourceFileArr2[3] = new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_contact_us.png", -1L, -1L);
                // This array has a different name from the one in case 6 because all switch cases
                // share one block scope in Java, and a second local named resourceFileArr would
                // not compile.
                return new DrawableResource("drawable:icon_contact_us", SetsKt.setOf(resourceFileArr2));
            case 18:
                return new DrawableResource("drawable:hr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/hr.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:vu", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/vu.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:wf", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/wf.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:ws", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ws.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:xk", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/xk.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:ye", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ye.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:yt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/yt.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:za", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/za.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:zm", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/zm.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:zw", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/zw.xml", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:br", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/br.xml", -1L, -1L)));
            // Reached by index 29 and by any int not listed above, negative ones included. Unlike
            // DrawableEntriesFirst, the fallback here is a density-qualified entry, so an
            // out-of-range index yields four PNG variants of icon_copy rather than an error. If a
            // case 29 were added, icon_copy would stay reachable only through other unlisted
            // values.
            default:
                ResourceItem[] resourceFileArr3 = new ResourceItem[4];
                // As in the other density cases, the set has no item without a qualifier and none
                // above XHDPI.
                resourceFileArr3[0] = new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_copy.png", -1L, -1L);
                resourceFileArr3[1] = new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_copy.png", -1L, -1L);
                resourceFileArr3[2] = new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_copy.png", -1L, -1L);
                resourceFileArr3[3] = new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_copy.png", -1L, -1L);
                return new DrawableResource("drawable:icon_copy", SetsKt.setOf(resourceFileArr3));
        }
    }
}
