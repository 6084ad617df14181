/*
 * Maps a fixed integer index to a DrawableResource for the Compose Multiplatform resources
 * library, and builds that entry each time invoke is called. The constructor stores the index in a
 * final field, and invoke switches on it. Indices 0 to 28 each pick one named entry, and any other
 * int, negative or large, falls to the default branch. Most entries wrap a single ResourceItem
 * with an empty qualifier set and a path under the drawable folder, while two wrap four PNG files
 * tagged by screen density. Because the class is a Function0, an instance can be passed wherever a
 * no-argument factory is expected, and building is put off until invoke.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Builds one drawable resource entry; the index chosen at construction selects which.
public final class DrawableEntriesFirst implements Function0 {
    /**
     * Fixed at construction and never changed, so every invoke on the same instance yields an
     * entry with the same key and paths. Nothing checks its range; the default branch decides what
     * values outside 0 to 28 produce.
     */
    public final int index;

    /**
     * Accepts any int without validation. For example, new DrawableEntriesFirst(14) later builds
     * the icon_about_us entry, and new DrawableEntriesFirst(-1) builds the tw entry through the
     * default branch.
     */
    public DrawableEntriesFirst(int i) {
        this.index = i;
    }

    /**
     * Implements the raw Function0, so the declared return type is Object even though every branch
     * returns a DrawableResource; a caller needs a cast to use the result as one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new DrawableResource and new ResourceItem objects, and nothing is cached
        // here. Callers that need one shared instance must keep the first result themselves.
        switch (this.index) {
            // Each key is the text drawable: followed by the file's base name, and the path puts
            // that same name under the drawable folder with its extension; for example, index 0
            // gives key drawable:sn and path .../drawable/sn.xml. The single item carries an empty
            // qualifier set, so it is not tied to any density. When adding or renaming a case,
            // keep the key and the file name in step.
            case 0:
                return new DrawableResource("drawable:sn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sn.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:so", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/so.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:squares_background", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/squares_background.xml", -1L, -1L)));
            // Unlike its neighbours, this entry points at a PNG in the unqualified drawable
            // folder, still with an empty qualifier set; the extension in the path is its only
            // difference from the XML cases.
            case 3:
                return new DrawableResource("drawable:ic_third_onboarding", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ic_third_onboarding.png", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:sr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sr.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:ss", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/ss.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:st", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/st.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:sv", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sv.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:sx", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sx.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:sy", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sy.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:bl", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bl.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:sz", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/sz.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:tc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tc.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:td", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/td.xml", -1L, -1L)));
            case 14:
                // Items are created in the order HDPI, LDPI, MDPI, XHDPI, not by increasing
                // density. Each DensityQualifier is paired with the drawable folder of the same
                // density (HDPI with drawable-hdpi, and so on), so the four items differ only in
                // qualifier and folder.
                ResourceItem[] resourceFileArr = new ResourceItem[4];
                resourceFileArr[0] = new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_about_us.png", -1L, -1L);
                resourceFileArr[1] = new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_about_us.png", -1L, -1L);
                resourceFileArr[2] = new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_about_us.png", -1L, -1L);
                resourceFileArr[3] = new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_about_us.png", -1L, -1L);
                // The array is passed as the varargs of setOf, so the set holds four elements and
                // not the array itself. If two paths were ever equal, setOf would drop the
                // duplicate ResourceItem.
                return new DrawableResource("drawable:icon_about_us", SetsKt.setOf(resourceFileArr));
            case 15:
                return new DrawableResource("drawable:tf", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tf.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:tg", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tg.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:th", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/th.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:tj", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tj.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:tk", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tk.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:tl", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tl.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:tm", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tm.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:bm", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/bm.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:tn", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tn.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:to", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/to.xml", -1L, -1L)));
            case 25:
                // Same four-density layout as the icon_about_us case, here for icon_back.png. The
                // array is local to this branch, so each call allocates a new array and new items.
                ResourceItem[] resourceFileArr2 = new ResourceItem[4];
                resourceFileArr2[0] = new ResourceItem(SetsKt.setOf(DensityQualifier.HDPI), "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/icon_back.png", -1L, -1L);
                resourceFileArr2[1] = new ResourceItem(SetsKt.setOf(DensityQualifier.LDPI), "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/icon_back.png", -1L, -1L);
                resourceFileArr2[2] = new ResourceItem(SetsKt.setOf(DensityQualifier.MDPI), "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/icon_back.png", -1L, -1L);
                resourceFileArr2[3] = new ResourceItem(SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/icon_back.png", -1L, -1L);
                return new DrawableResource("drawable:icon_back", SetsKt.setOf(resourceFileArr2));
            case 26:
                return new DrawableResource("drawable:tr", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tr.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:tt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tt.xml", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:tv", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tv.xml", -1L, -1L)));
            // Handles index 29 and every value not matched above, including negatives, so no index
            // reaches an error path here and a mistaken index silently yields the tw entry. If an
            // entry were added as case 29, tw would stay reachable only through other unlisted
            // values.
            default:
                return new DrawableResource("drawable:tw", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/tw.xml", -1L, -1L)));
        }
    }
}
