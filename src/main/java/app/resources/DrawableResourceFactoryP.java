/*
 * Turns a fixed int into a Compose resources DrawableResource whose ID and backing paths are
 * written out as literals. The constructor stores the int, and invoke switches on it with no other
 * state, caching or I/O involved. Indices 0 to 28 name specific drawables, and all other values
 * reach the default branch. Most entries point at one XML file with no qualifiers. Index 0 is a
 * lone PNG without qualifiers, and index 11 groups four density-specific PNGs under one ID.
 */
package app.resources;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/* Builds the drawable resource item selected by index. */
public final class DrawableResourceFactoryP implements Function0 {
    /**
     * Read only inside invoke. Being final, it fixes which drawable an instance describes from
     * construction onward.
     */
    public final int index;

    /**
     * No validation is done. Values such as 29, 100 or -5 are all accepted and later map to
     * drawable:sm.
     */
    public DrawableResourceFactoryP(int i) {
        this.index = i;
    }

    /**
     * The result type is Object because Function0 is raw here, so a caller must cast to reach
     * DrawableResource methods. The call takes no arguments and has no side effects beyond
     * allocation.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call allocates a fresh DrawableResource together with its file sets. Callers that need
        // identity rather than equality must keep the first result.
        switch (this.index) {
            case 0:
                Set emptySet = SetsKt.emptySet();
                // A PNG can also live in the plain drawable folder with no qualifiers. Only the
                // extension differs from the XML cases, and the ID still drops it, giving
                // drawable:ic_second_onboarding.
                Set of = SetsKt.setOf(new ResourceItem(emptySet, "composeResources/argusvpn.shared.generated.resources/drawable/ic_second_onboarding.png", -1L, -1L));
                return new DrawableResource("drawable:ic_second_onboarding", of);
            case 1:
                Set emptySet2 = SetsKt.emptySet();
                Set of2 = SetsKt.setOf(new ResourceItem(emptySet2, "composeResources/argusvpn.shared.generated.resources/drawable/pn.xml", -1L, -1L));
                return new DrawableResource("drawable:pn", of2);
            case 2:
                Set emptySet3 = SetsKt.emptySet();
                Set of3 = SetsKt.setOf(new ResourceItem(emptySet3, "composeResources/argusvpn.shared.generated.resources/drawable/pr.xml", -1L, -1L));
                return new DrawableResource("drawable:pr", of3);
            case 3:
                Set emptySet4 = SetsKt.emptySet();
                Set of4 = SetsKt.setOf(new ResourceItem(emptySet4, "composeResources/argusvpn.shared.generated.resources/drawable/ps.xml", -1L, -1L));
                return new DrawableResource("drawable:ps", of4);
            case 4:
                Set emptySet5 = SetsKt.emptySet();
                // IDs are not in alphabetical order across cases: bh sits between ps and pt. The
                // index for a given drawable has to be looked up in this switch.
                Set of5 = SetsKt.setOf(new ResourceItem(emptySet5, "composeResources/argusvpn.shared.generated.resources/drawable/bh.xml", -1L, -1L));
                return new DrawableResource("drawable:bh", of5);
            case 5:
                Set emptySet6 = SetsKt.emptySet();
                Set of6 = SetsKt.setOf(new ResourceItem(emptySet6, "composeResources/argusvpn.shared.generated.resources/drawable/pt.xml", -1L, -1L));
                return new DrawableResource("drawable:pt", of6);
            case 6:
                Set emptySet7 = SetsKt.emptySet();
                Set of7 = SetsKt.setOf(new ResourceItem(emptySet7, "composeResources/argusvpn.shared.generated.resources/drawable/pw.xml", -1L, -1L));
                return new DrawableResource("drawable:pw", of7);
            case 7:
                Set emptySet8 = SetsKt.emptySet();
                Set of8 = SetsKt.setOf(new ResourceItem(emptySet8, "composeResources/argusvpn.shared.generated.resources/drawable/py.xml", -1L, -1L));
                return new DrawableResource("drawable:py", of8);
            case 8:
                Set emptySet9 = SetsKt.emptySet();
                Set of9 = SetsKt.setOf(new ResourceItem(emptySet9, "composeResources/argusvpn.shared.generated.resources/drawable/qa.xml", -1L, -1L));
                return new DrawableResource("drawable:qa", of9);
            case 9:
                Set emptySet10 = SetsKt.emptySet();
                Set of10 = SetsKt.setOf(new ResourceItem(emptySet10, "composeResources/argusvpn.shared.generated.resources/drawable/re.xml", -1L, -1L));
                return new DrawableResource("drawable:re", of10);
            case 10:
                Set emptySet11 = SetsKt.emptySet();
                Set of11 = SetsKt.setOf(new ResourceItem(emptySet11, "composeResources/argusvpn.shared.generated.resources/drawable/ro.xml", -1L, -1L));
                return new DrawableResource("drawable:ro", of11);
            case 11:
                // ic_settings uses the four-density layout seen in DrawableResourceFactoryM. There
                // is one ResourceItem per folder, with each qualifier matching its folder name.
                ResourceItem[] resourceFileArr = new ResourceItem[4];
                // Each qualifier set holds exactly one density. HDPI goes with drawable-hdpi, LDPI
                // with drawable-ldpi, and so on down the array.
                Set of12 = SetsKt.setOf(DensityQualifier.HDPI);
                resourceFileArr[0] = new ResourceItem(of12, "composeResources/argusvpn.shared.generated.resources/drawable-hdpi/ic_settings.png", -1L, -1L);
                Set of13 = SetsKt.setOf(DensityQualifier.LDPI);
                resourceFileArr[1] = new ResourceItem(of13, "composeResources/argusvpn.shared.generated.resources/drawable-ldpi/ic_settings.png", -1L, -1L);
                Set of14 = SetsKt.setOf(DensityQualifier.MDPI);
                resourceFileArr[2] = new ResourceItem(of14, "composeResources/argusvpn.shared.generated.resources/drawable-mdpi/ic_settings.png", -1L, -1L);
                Set of15 = SetsKt.setOf(DensityQualifier.XHDPI);
                // XHDPI is the highest density listed, so no file exists here for densities above
                // it.
                resourceFileArr[3] = new ResourceItem(of15, "composeResources/argusvpn.shared.generated.resources/drawable-xhdpi/ic_settings.png", -1L, -1L);
                // Spreading the four-slot array as the vararg yields a four-item set under one ID.
                // Positions in the array decide only iteration order, not which files are
                // included.
                Set of16 = SetsKt.setOf((Object[]) resourceFileArr);
                return new DrawableResource("drawable:ic_settings", of16);
            case 12:
                Set emptySet12 = SetsKt.emptySet();
                Set of17 = SetsKt.setOf(new ResourceItem(emptySet12, "composeResources/argusvpn.shared.generated.resources/drawable/rs.xml", -1L, -1L));
                return new DrawableResource("drawable:rs", of17);
            case 13:
                Set emptySet13 = SetsKt.emptySet();
                Set of18 = SetsKt.setOf(new ResourceItem(emptySet13, "composeResources/argusvpn.shared.generated.resources/drawable/ru.xml", -1L, -1L));
                return new DrawableResource("drawable:ru", of18);
            case 14:
                Set emptySet14 = SetsKt.emptySet();
                Set of19 = SetsKt.setOf(new ResourceItem(emptySet14, "composeResources/argusvpn.shared.generated.resources/drawable/rw.xml", -1L, -1L));
                return new DrawableResource("drawable:rw", of19);
            case 15:
                Set emptySet15 = SetsKt.emptySet();
                Set of20 = SetsKt.setOf(new ResourceItem(emptySet15, "composeResources/argusvpn.shared.generated.resources/drawable/sa.xml", -1L, -1L));
                return new DrawableResource("drawable:sa", of20);
            case 16:
                Set emptySet16 = SetsKt.emptySet();
                Set of21 = SetsKt.setOf(new ResourceItem(emptySet16, "composeResources/argusvpn.shared.generated.resources/drawable/bi.xml", -1L, -1L));
                return new DrawableResource("drawable:bi", of21);
            case 17:
                Set emptySet17 = SetsKt.emptySet();
                Set of22 = SetsKt.setOf(new ResourceItem(emptySet17, "composeResources/argusvpn.shared.generated.resources/drawable/sb.xml", -1L, -1L));
                return new DrawableResource("drawable:sb", of22);
            case 18:
                Set emptySet18 = SetsKt.emptySet();
                Set of23 = SetsKt.setOf(new ResourceItem(emptySet18, "composeResources/argusvpn.shared.generated.resources/drawable/sc.xml", -1L, -1L));
                return new DrawableResource("drawable:sc", of23);
            case 19:
                Set emptySet19 = SetsKt.emptySet();
                Set of24 = SetsKt.setOf(new ResourceItem(emptySet19, "composeResources/argusvpn.shared.generated.resources/drawable/sd.xml", -1L, -1L));
                return new DrawableResource("drawable:sd", of24);
            case 20:
                Set emptySet20 = SetsKt.emptySet();
                Set of25 = SetsKt.setOf(new ResourceItem(emptySet20, "composeResources/argusvpn.shared.generated.resources/drawable/se.xml", -1L, -1L));
                return new DrawableResource("drawable:se", of25);
            case 21:
                Set emptySet21 = SetsKt.emptySet();
                Set of26 = SetsKt.setOf(new ResourceItem(emptySet21, "composeResources/argusvpn.shared.generated.resources/drawable/sg.xml", -1L, -1L));
                return new DrawableResource("drawable:sg", of26);
            case 22:
                Set emptySet22 = SetsKt.emptySet();
                // A longer-named XML drawable still follows the unqualified single-file pattern.
                // Its qualifier set is empty, just like the short-named entries around it.
                Set of27 = SetsKt.setOf(new ResourceItem(emptySet22, "composeResources/argusvpn.shared.generated.resources/drawable/ic_space_stars.xml", -1L, -1L));
                return new DrawableResource("drawable:ic_space_stars", of27);
            case 23:
                Set emptySet23 = SetsKt.emptySet();
                Set of28 = SetsKt.setOf(new ResourceItem(emptySet23, "composeResources/argusvpn.shared.generated.resources/drawable/sh.xml", -1L, -1L));
                return new DrawableResource("drawable:sh", of28);
            case 24:
                Set emptySet24 = SetsKt.emptySet();
                Set of29 = SetsKt.setOf(new ResourceItem(emptySet24, "composeResources/argusvpn.shared.generated.resources/drawable/si.xml", -1L, -1L));
                return new DrawableResource("drawable:si", of29);
            case 25:
                Set emptySet25 = SetsKt.emptySet();
                Set of30 = SetsKt.setOf(new ResourceItem(emptySet25, "composeResources/argusvpn.shared.generated.resources/drawable/sj.xml", -1L, -1L));
                return new DrawableResource("drawable:sj", of30);
            case 26:
                Set emptySet26 = SetsKt.emptySet();
                Set of31 = SetsKt.setOf(new ResourceItem(emptySet26, "composeResources/argusvpn.shared.generated.resources/drawable/sk.xml", -1L, -1L));
                return new DrawableResource("drawable:sk", of31);
            case 27:
                Set emptySet27 = SetsKt.emptySet();
                Set of32 = SetsKt.setOf(new ResourceItem(emptySet27, "composeResources/argusvpn.shared.generated.resources/drawable/sl.xml", -1L, -1L));
                return new DrawableResource("drawable:sl", of32);
            case 28:
                Set emptySet28 = SetsKt.emptySet();
                // Index 28 is the last explicit case. Adding a drawable means adding a case before
                // default, since any new index would otherwise resolve to drawable:sm.
                Set of33 = SetsKt.setOf(new ResourceItem(emptySet28, "composeResources/argusvpn.shared.generated.resources/drawable/bj.xml", -1L, -1L));
                return new DrawableResource("drawable:bj", of33);
            // Catches every index outside 0 to 28. For example, both -1 and 29 return drawable:sm
            // rather than raising an error.
            default:
                Set emptySet29 = SetsKt.emptySet();
                Set of34 = SetsKt.setOf(new ResourceItem(emptySet29, "composeResources/argusvpn.shared.generated.resources/drawable/sm.xml", -1L, -1L));
                return new DrawableResource("drawable:sm", of34);
        }
    }
}
