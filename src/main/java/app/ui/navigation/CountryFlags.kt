/*
 * Maps a two-letter country code to a flag drawable. regionForCountryCode is the entry point: an
 * exact match returns the CountryFlags property with the same two letters, and any other string
 * returns null. Each property gets its DrawableResource lazily on first read. Most properties call
 * a named accessor with an index, call invoke on the result and cast it; three of them build the
 * resource directly through flag. After the first read a property keeps returning the same
 * instance.
 */
package app.ui.navigation

import app.resources.*
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The countries' flags that regionForCountryCode names, through the generated drawable accessors
 * (-1 reaches an accessor's default branch); ad, mu and mv have no accessor in the tree and are
 * built as those accessors build theirs.
 */
object CountryFlags {
    /**
     * AD, like MU and MV, does not use an indexed accessor and calls flag instead, so its resource
     * id and file path come from the key string: flag("ad") gives the id drawable:ad. by lazy uses
     * Kotlin's default synchronized mode, so the initializer runs at most once even when two
     * threads read the property at the same moment.
     */
    val AD: DrawableResource by lazy { flag("ad") }
    /**
     * Every accessor-based property has this shape: call the accessor with an index, call invoke,
     * then cast. If invoke returns something that is not a DrawableResource, the cast throws
     * ClassCastException on first read. Because the lazy initializer did not finish, the next read
     * runs it again. AE uses DrawableResourceFactoryM at index 10, the accessor that also serves
     * MW through PM.
     */
    val AE: DrawableResource by lazy { DrawableResourceFactoryM(10).invoke() as DrawableResource }
    /**
     * AF uses DrawableItemsFirst. The same accessor, with other indices, serves AG, AI, AW and the
     * run from BS to CZ. Within this accessor, as within every accessor in this object, no two
     * properties pass the same index.
     */
    val AF: DrawableResource by lazy { DrawableItemsFirst(1).invoke() as DrawableResource }
    val AG: DrawableResource by lazy { DrawableItemsFirst(13).invoke() as DrawableResource }
    val AI: DrawableResource by lazy { DrawableItemsFirst(25).invoke() as DrawableResource }
    /**
     * AL and AM use DrawableItemsSecond at indices 7 and 19; the other properties that use it run
     * from DE to GB.
     */
    val AL: DrawableResource by lazy { DrawableItemsSecond(7).invoke() as DrawableResource }
    val AM: DrawableResource by lazy { DrawableItemsSecond(19).invoke() as DrawableResource }
    /**
     * AO, AR and AT use DrawableItemSupplier at 1, 13 and 25; the same accessor serves GD through
     * HT, except HR.
     */
    val AO: DrawableResource by lazy { DrawableItemSupplier(1).invoke() as DrawableResource }
    val AR: DrawableResource by lazy { DrawableItemSupplier(13).invoke() as DrawableResource }
    val AT: DrawableResource by lazy { DrawableItemSupplier(25).invoke() as DrawableResource }
    /**
     * AU uses DrawableResourceFactoryM at index 19. With AE (10) and BG (9), it is one of the
     * three properties outside the MW to PM run that use this accessor.
     */
    val AU: DrawableResource by lazy { DrawableResourceFactoryM(19).invoke() as DrawableResource }
    /**
     * AW uses DrawableItemsFirst at index 21, which falls between CO (20) and CR (22) of the same
     * accessor.
     */
    val AW: DrawableResource by lazy { DrawableItemsFirst(21).invoke() as DrawableResource }
    /**
     * AX, AZ and BA use DrawableResourceFactory at 2, 14 and 26; the same accessor serves HU
     * through KN.
     */
    val AX: DrawableResource by lazy { DrawableResourceFactory(2).invoke() as DrawableResource }
    val AZ: DrawableResource by lazy { DrawableResourceFactory(14).invoke() as DrawableResource }
    val BA: DrawableResource by lazy { DrawableResourceFactory(26).invoke() as DrawableResource }
    /**
     * BB and BD use DrawableItemProvider at 8 and 20; KP through MF use the same accessor.
     */
    val BB: DrawableResource by lazy { DrawableItemProvider(8).invoke() as DrawableResource }
    val BD: DrawableResource by lazy { DrawableItemProvider(20).invoke() as DrawableResource }
    /**
     * BE and BF use ResourceItemProvider at 2 and 14; the same accessor serves MG through MT.
     */
    val BE: DrawableResource by lazy { ResourceItemProvider(2).invoke() as DrawableResource }
    val BF: DrawableResource by lazy { ResourceItemProvider(14).invoke() as DrawableResource }
    /**
     * BG uses DrawableResourceFactoryM at index 9. No property here uses index 8 or index 22 of
     * that accessor.
     */
    val BG: DrawableResource by lazy { DrawableResourceFactoryM(9).invoke() as DrawableResource }
    /**
     * BH, BI and BJ use DrawableResourceFactoryP at 4, 16 and 28; PN through SM use the same
     * accessor.
     */
    val BH: DrawableResource by lazy { DrawableResourceFactoryP(4).invoke() as DrawableResource }
    val BI: DrawableResource by lazy { DrawableResourceFactoryP(16).invoke() as DrawableResource }
    val BJ: DrawableResource by lazy { DrawableResourceFactoryP(28).invoke() as DrawableResource }
    /**
     * BL and BM use DrawableEntriesFirst at 10 and 22; SN through TW use the same accessor.
     */
    val BL: DrawableResource by lazy { DrawableEntriesFirst(10).invoke() as DrawableResource }
    val BM: DrawableResource by lazy { DrawableEntriesFirst(22).invoke() as DrawableResource }
    /**
     * BN, BO and BR use DrawableEntriesSecond at 4, 16 and 28. HR and the run from TZ to ZW use
     * the same accessor.
     */
    val BN: DrawableResource by lazy { DrawableEntriesSecond(4).invoke() as DrawableResource }
    val BO: DrawableResource by lazy { DrawableEntriesSecond(16).invoke() as DrawableResource }
    val BR: DrawableResource by lazy { DrawableEntriesSecond(28).invoke() as DrawableResource }
    /**
     * BS takes index 0 of DrawableItemsFirst. The run from BS to CY then climbs by one at a time
     * and skips the indices held by AF, AG, AW and AI (1, 13, 21, 25), as well as index 10, which
     * no property uses.
     */
    val BS: DrawableResource by lazy { DrawableItemsFirst(0).invoke() as DrawableResource }
    val BT: DrawableResource by lazy { DrawableItemsFirst(2).invoke() as DrawableResource }
    val BV: DrawableResource by lazy { DrawableItemsFirst(3).invoke() as DrawableResource }
    val BW: DrawableResource by lazy { DrawableItemsFirst(4).invoke() as DrawableResource }
    val BY: DrawableResource by lazy { DrawableItemsFirst(5).invoke() as DrawableResource }
    val BZ: DrawableResource by lazy { DrawableItemsFirst(6).invoke() as DrawableResource }
    val CA: DrawableResource by lazy { DrawableItemsFirst(7).invoke() as DrawableResource }
    val CC: DrawableResource by lazy { DrawableItemsFirst(8).invoke() as DrawableResource }
    val CD: DrawableResource by lazy { DrawableItemsFirst(9).invoke() as DrawableResource }
    val CF: DrawableResource by lazy { DrawableItemsFirst(11).invoke() as DrawableResource }
    val CG: DrawableResource by lazy { DrawableItemsFirst(12).invoke() as DrawableResource }
    val CH: DrawableResource by lazy { DrawableItemsFirst(14).invoke() as DrawableResource }
    val CI: DrawableResource by lazy { DrawableItemsFirst(15).invoke() as DrawableResource }
    val CK: DrawableResource by lazy { DrawableItemsFirst(16).invoke() as DrawableResource }
    val CL: DrawableResource by lazy { DrawableItemsFirst(17).invoke() as DrawableResource }
    val CM: DrawableResource by lazy { DrawableItemsFirst(18).invoke() as DrawableResource }
    val CN: DrawableResource by lazy { DrawableItemsFirst(19).invoke() as DrawableResource }
    val CO: DrawableResource by lazy { DrawableItemsFirst(20).invoke() as DrawableResource }
    val CR: DrawableResource by lazy { DrawableItemsFirst(22).invoke() as DrawableResource }
    val CU: DrawableResource by lazy { DrawableItemsFirst(23).invoke() as DrawableResource }
    val CV: DrawableResource by lazy { DrawableItemsFirst(24).invoke() as DrawableResource }
    val CW: DrawableResource by lazy { DrawableItemsFirst(26).invoke() as DrawableResource }
    val CX: DrawableResource by lazy { DrawableItemsFirst(27).invoke() as DrawableResource }
    val CY: DrawableResource by lazy { DrawableItemsFirst(28).invoke() as DrawableResource }
    /**
     * CZ passes -1 to DrawableItemsFirst. DrawableResourceFactory, DrawableItemProvider,
     * DrawableResourceFactoryM, DrawableResourceFactoryP and DrawableEntriesFirst each also get -1
     * exactly once (KN, MF, PM, SM, TW). DrawableItemsSecond, DrawableItemSupplier,
     * ResourceItemProvider and DrawableEntriesSecond never get -1.
     */
    val CZ: DrawableResource by lazy { DrawableItemsFirst(-1).invoke() as DrawableResource }
    /**
     * DE starts the DrawableItemsSecond run at 0. The run skips 2, 13 and 14, and passes over 7
     * and 19, which belong to AL and AM.
     */
    val DE: DrawableResource by lazy { DrawableItemsSecond(0).invoke() as DrawableResource }
    val DJ: DrawableResource by lazy { DrawableItemsSecond(1).invoke() as DrawableResource }
    val DK: DrawableResource by lazy { DrawableItemsSecond(3).invoke() as DrawableResource }
    val DM: DrawableResource by lazy { DrawableItemsSecond(4).invoke() as DrawableResource }
    val DZ: DrawableResource by lazy { DrawableItemsSecond(5).invoke() as DrawableResource }
    val EC: DrawableResource by lazy { DrawableItemsSecond(6).invoke() as DrawableResource }
    val EE: DrawableResource by lazy { DrawableItemsSecond(8).invoke() as DrawableResource }
    val EG: DrawableResource by lazy { DrawableItemsSecond(9).invoke() as DrawableResource }
    val ER: DrawableResource by lazy { DrawableItemsSecond(10).invoke() as DrawableResource }
    val ES: DrawableResource by lazy { DrawableItemsSecond(11).invoke() as DrawableResource }
    val ET: DrawableResource by lazy { DrawableItemsSecond(12).invoke() as DrawableResource }
    val FI: DrawableResource by lazy { DrawableItemsSecond(15).invoke() as DrawableResource }
    val FJ: DrawableResource by lazy { DrawableItemsSecond(16).invoke() as DrawableResource }
    val FK: DrawableResource by lazy { DrawableItemsSecond(17).invoke() as DrawableResource }
    val FM: DrawableResource by lazy { DrawableItemsSecond(18).invoke() as DrawableResource }
    val FO: DrawableResource by lazy { DrawableItemsSecond(20).invoke() as DrawableResource }
    val FR: DrawableResource by lazy { DrawableItemsSecond(21).invoke() as DrawableResource }
    val GA: DrawableResource by lazy { DrawableItemsSecond(22).invoke() as DrawableResource }
    val GB: DrawableResource by lazy { DrawableItemsSecond(23).invoke() as DrawableResource }
    /**
     * GD starts the DrawableItemSupplier run at 0. Indices 1, 13 and 25 belong to AO, AR and AT,
     * and no property uses 5, 16, 21, 26 or 27.
     */
    val GD: DrawableResource by lazy { DrawableItemSupplier(0).invoke() as DrawableResource }
    val GE: DrawableResource by lazy { DrawableItemSupplier(2).invoke() as DrawableResource }
    val GF: DrawableResource by lazy { DrawableItemSupplier(3).invoke() as DrawableResource }
    val GG: DrawableResource by lazy { DrawableItemSupplier(4).invoke() as DrawableResource }
    val GH: DrawableResource by lazy { DrawableItemSupplier(6).invoke() as DrawableResource }
    val GI: DrawableResource by lazy { DrawableItemSupplier(7).invoke() as DrawableResource }
    val GL: DrawableResource by lazy { DrawableItemSupplier(8).invoke() as DrawableResource }
    val GM: DrawableResource by lazy { DrawableItemSupplier(9).invoke() as DrawableResource }
    val GN: DrawableResource by lazy { DrawableItemSupplier(10).invoke() as DrawableResource }
    val GP: DrawableResource by lazy { DrawableItemSupplier(11).invoke() as DrawableResource }
    val GQ: DrawableResource by lazy { DrawableItemSupplier(12).invoke() as DrawableResource }
    val GR: DrawableResource by lazy { DrawableItemSupplier(14).invoke() as DrawableResource }
    val GS: DrawableResource by lazy { DrawableItemSupplier(15).invoke() as DrawableResource }
    val GT: DrawableResource by lazy { DrawableItemSupplier(17).invoke() as DrawableResource }
    val GU: DrawableResource by lazy { DrawableItemSupplier(18).invoke() as DrawableResource }
    val GW: DrawableResource by lazy { DrawableItemSupplier(19).invoke() as DrawableResource }
    val GY: DrawableResource by lazy { DrawableItemSupplier(20).invoke() as DrawableResource }
    val HK: DrawableResource by lazy { DrawableItemSupplier(22).invoke() as DrawableResource }
    val HM: DrawableResource by lazy { DrawableItemSupplier(23).invoke() as DrawableResource }
    val HN: DrawableResource by lazy { DrawableItemSupplier(24).invoke() as DrawableResource }
    /**
     * HR uses DrawableEntriesSecond at index 18, not DrawableItemSupplier like the properties on
     * either side of it. No other property uses index 18 of DrawableEntriesSecond.
     */
    val HR: DrawableResource by lazy { DrawableEntriesSecond(18).invoke() as DrawableResource }
    val HT: DrawableResource by lazy { DrawableItemSupplier(28).invoke() as DrawableResource }
    /**
     * HU takes index 9 of DrawableResourceFactory and ID takes index 8. So this accessor's indices
     * do not follow the alphabetical order of the codes, and a new entry has to be checked against
     * every index already in use.
     */
    val HU: DrawableResource by lazy { DrawableResourceFactory(9).invoke() as DrawableResource }
    val ID: DrawableResource by lazy { DrawableResourceFactory(8).invoke() as DrawableResource }
    val IE: DrawableResource by lazy { DrawableResourceFactory(10).invoke() as DrawableResource }
    val IL: DrawableResource by lazy { DrawableResourceFactory(11).invoke() as DrawableResource }
    val IM: DrawableResource by lazy { DrawableResourceFactory(12).invoke() as DrawableResource }
    val IO: DrawableResource by lazy { DrawableResourceFactory(13).invoke() as DrawableResource }
    val IQ: DrawableResource by lazy { DrawableResourceFactory(15).invoke() as DrawableResource }
    val IR: DrawableResource by lazy { DrawableResourceFactory(16).invoke() as DrawableResource }
    val IT: DrawableResource by lazy { DrawableResourceFactory(17).invoke() as DrawableResource }
    val JE: DrawableResource by lazy { DrawableResourceFactory(18).invoke() as DrawableResource }
    val JM: DrawableResource by lazy { DrawableResourceFactory(19).invoke() as DrawableResource }
    val JO: DrawableResource by lazy { DrawableResourceFactory(21).invoke() as DrawableResource }
    val JP: DrawableResource by lazy { DrawableResourceFactory(22).invoke() as DrawableResource }
    val KE: DrawableResource by lazy { DrawableResourceFactory(23).invoke() as DrawableResource }
    val KG: DrawableResource by lazy { DrawableResourceFactory(24).invoke() as DrawableResource }
    val KH: DrawableResource by lazy { DrawableResourceFactory(25).invoke() as DrawableResource }
    val KI: DrawableResource by lazy { DrawableResourceFactory(27).invoke() as DrawableResource }
    val KM: DrawableResource by lazy { DrawableResourceFactory(28).invoke() as DrawableResource }
    /**
     * KN is the -1 entry for DrawableResourceFactory.
     */
    val KN: DrawableResource by lazy { DrawableResourceFactory(-1).invoke() as DrawableResource }
    /**
     * KP starts the DrawableItemProvider run at 0; indices 8 and 20 of that accessor belong to BB
     * and BD.
     */
    val KP: DrawableResource by lazy { DrawableItemProvider(0).invoke() as DrawableResource }
    val KR: DrawableResource by lazy { DrawableItemProvider(2).invoke() as DrawableResource }
    val KW: DrawableResource by lazy { DrawableItemProvider(3).invoke() as DrawableResource }
    val KY: DrawableResource by lazy { DrawableItemProvider(4).invoke() as DrawableResource }
    val KZ: DrawableResource by lazy { DrawableItemProvider(5).invoke() as DrawableResource }
    val LA: DrawableResource by lazy { DrawableItemProvider(6).invoke() as DrawableResource }
    val LB: DrawableResource by lazy { DrawableItemProvider(7).invoke() as DrawableResource }
    val LC: DrawableResource by lazy { DrawableItemProvider(9).invoke() as DrawableResource }
    val LI: DrawableResource by lazy { DrawableItemProvider(11).invoke() as DrawableResource }
    val LK: DrawableResource by lazy { DrawableItemProvider(14).invoke() as DrawableResource }
    val LR: DrawableResource by lazy { DrawableItemProvider(15).invoke() as DrawableResource }
    val LS: DrawableResource by lazy { DrawableItemProvider(16).invoke() as DrawableResource }
    val LT: DrawableResource by lazy { DrawableItemProvider(17).invoke() as DrawableResource }
    val LU: DrawableResource by lazy { DrawableItemProvider(18).invoke() as DrawableResource }
    val LV: DrawableResource by lazy { DrawableItemProvider(19).invoke() as DrawableResource }
    val LY: DrawableResource by lazy { DrawableItemProvider(21).invoke() as DrawableResource }
    val MA: DrawableResource by lazy { DrawableItemProvider(22).invoke() as DrawableResource }
    val MC: DrawableResource by lazy { DrawableItemProvider(26).invoke() as DrawableResource }
    val MD: DrawableResource by lazy { DrawableItemProvider(27).invoke() as DrawableResource }
    val ME: DrawableResource by lazy { DrawableItemProvider(28).invoke() as DrawableResource }
    /**
     * MF is the -1 entry for DrawableItemProvider.
     */
    val MF: DrawableResource by lazy { DrawableItemProvider(-1).invoke() as DrawableResource }
    /**
     * MG starts the ResourceItemProvider run at 0. This accessor has no -1 entry, and its highest
     * index, 14, is held by BF.
     */
    val MG: DrawableResource by lazy { ResourceItemProvider(0).invoke() as DrawableResource }
    val MH: DrawableResource by lazy { ResourceItemProvider(1).invoke() as DrawableResource }
    val MK: DrawableResource by lazy { ResourceItemProvider(3).invoke() as DrawableResource }
    val ML: DrawableResource by lazy { ResourceItemProvider(5).invoke() as DrawableResource }
    val MM: DrawableResource by lazy { ResourceItemProvider(6).invoke() as DrawableResource }
    val MN: DrawableResource by lazy { ResourceItemProvider(7).invoke() as DrawableResource }
    val MO: DrawableResource by lazy { ResourceItemProvider(8).invoke() as DrawableResource }
    val MP: DrawableResource by lazy { ResourceItemProvider(9).invoke() as DrawableResource }
    val MQ: DrawableResource by lazy { ResourceItemProvider(10).invoke() as DrawableResource }
    val MR: DrawableResource by lazy { ResourceItemProvider(11).invoke() as DrawableResource }
    val MS: DrawableResource by lazy { ResourceItemProvider(12).invoke() as DrawableResource }
    val MT: DrawableResource by lazy { ResourceItemProvider(13).invoke() as DrawableResource }
    /**
     * MU and MV are built by flag from the keys mu and mv, which give the ids drawable:mu and
     * drawable:mv and files named mu.xml and mv.xml. Reading either property only creates the
     * resource object.
     */
    val MU: DrawableResource by lazy { flag("mu") }
    val MV: DrawableResource by lazy { flag("mv") }
    /**
     * MW through PL walk DrawableResourceFactoryM upward from 0. The walk skips 8 and 22, and the
     * indices 9, 10 and 19 held by BG, AE and AU.
     */
    val MW: DrawableResource by lazy { DrawableResourceFactoryM(0).invoke() as DrawableResource }
    val MX: DrawableResource by lazy { DrawableResourceFactoryM(1).invoke() as DrawableResource }
    val MY: DrawableResource by lazy { DrawableResourceFactoryM(2).invoke() as DrawableResource }
    val MZ: DrawableResource by lazy { DrawableResourceFactoryM(3).invoke() as DrawableResource }
    val NA: DrawableResource by lazy { DrawableResourceFactoryM(4).invoke() as DrawableResource }
    val NC: DrawableResource by lazy { DrawableResourceFactoryM(5).invoke() as DrawableResource }
    val NE: DrawableResource by lazy { DrawableResourceFactoryM(6).invoke() as DrawableResource }
    val NF: DrawableResource by lazy { DrawableResourceFactoryM(7).invoke() as DrawableResource }
    val NG: DrawableResource by lazy { DrawableResourceFactoryM(11).invoke() as DrawableResource }
    val NI: DrawableResource by lazy { DrawableResourceFactoryM(12).invoke() as DrawableResource }
    val NL: DrawableResource by lazy { DrawableResourceFactoryM(13).invoke() as DrawableResource }
    val NO: DrawableResource by lazy { DrawableResourceFactoryM(14).invoke() as DrawableResource }
    val NP: DrawableResource by lazy { DrawableResourceFactoryM(15).invoke() as DrawableResource }
    val NR: DrawableResource by lazy { DrawableResourceFactoryM(16).invoke() as DrawableResource }
    val NU: DrawableResource by lazy { DrawableResourceFactoryM(17).invoke() as DrawableResource }
    val NZ: DrawableResource by lazy { DrawableResourceFactoryM(18).invoke() as DrawableResource }
    val OM: DrawableResource by lazy { DrawableResourceFactoryM(20).invoke() as DrawableResource }
    val PA: DrawableResource by lazy { DrawableResourceFactoryM(21).invoke() as DrawableResource }
    val PE: DrawableResource by lazy { DrawableResourceFactoryM(23).invoke() as DrawableResource }
    val PF: DrawableResource by lazy { DrawableResourceFactoryM(24).invoke() as DrawableResource }
    val PG: DrawableResource by lazy { DrawableResourceFactoryM(25).invoke() as DrawableResource }
    val PH: DrawableResource by lazy { DrawableResourceFactoryM(26).invoke() as DrawableResource }
    val PK: DrawableResource by lazy { DrawableResourceFactoryM(27).invoke() as DrawableResource }
    val PL: DrawableResource by lazy { DrawableResourceFactoryM(28).invoke() as DrawableResource }
    /**
     * PM is the -1 entry for DrawableResourceFactoryM.
     */
    val PM: DrawableResource by lazy { DrawableResourceFactoryM(-1).invoke() as DrawableResource }
    /**
     * PN starts the DrawableResourceFactoryP run at 1, and no property uses index 0, 11 or 22 of
     * this accessor. Indices 4, 16 and 28 belong to BH, BI and BJ.
     */
    val PN: DrawableResource by lazy { DrawableResourceFactoryP(1).invoke() as DrawableResource }
    val PR: DrawableResource by lazy { DrawableResourceFactoryP(2).invoke() as DrawableResource }
    val PS: DrawableResource by lazy { DrawableResourceFactoryP(3).invoke() as DrawableResource }
    val PT: DrawableResource by lazy { DrawableResourceFactoryP(5).invoke() as DrawableResource }
    val PW: DrawableResource by lazy { DrawableResourceFactoryP(6).invoke() as DrawableResource }
    val PY: DrawableResource by lazy { DrawableResourceFactoryP(7).invoke() as DrawableResource }
    val QA: DrawableResource by lazy { DrawableResourceFactoryP(8).invoke() as DrawableResource }
    val RE: DrawableResource by lazy { DrawableResourceFactoryP(9).invoke() as DrawableResource }
    val RO: DrawableResource by lazy { DrawableResourceFactoryP(10).invoke() as DrawableResource }
    val RS: DrawableResource by lazy { DrawableResourceFactoryP(12).invoke() as DrawableResource }
    val RU: DrawableResource by lazy { DrawableResourceFactoryP(13).invoke() as DrawableResource }
    val RW: DrawableResource by lazy { DrawableResourceFactoryP(14).invoke() as DrawableResource }
    val SA: DrawableResource by lazy { DrawableResourceFactoryP(15).invoke() as DrawableResource }
    val SB: DrawableResource by lazy { DrawableResourceFactoryP(17).invoke() as DrawableResource }
    val SC: DrawableResource by lazy { DrawableResourceFactoryP(18).invoke() as DrawableResource }
    val SD: DrawableResource by lazy { DrawableResourceFactoryP(19).invoke() as DrawableResource }
    val SE: DrawableResource by lazy { DrawableResourceFactoryP(20).invoke() as DrawableResource }
    val SG: DrawableResource by lazy { DrawableResourceFactoryP(21).invoke() as DrawableResource }
    val SH: DrawableResource by lazy { DrawableResourceFactoryP(23).invoke() as DrawableResource }
    val SI: DrawableResource by lazy { DrawableResourceFactoryP(24).invoke() as DrawableResource }
    val SJ: DrawableResource by lazy { DrawableResourceFactoryP(25).invoke() as DrawableResource }
    val SK: DrawableResource by lazy { DrawableResourceFactoryP(26).invoke() as DrawableResource }
    val SL: DrawableResource by lazy { DrawableResourceFactoryP(27).invoke() as DrawableResource }
    /**
     * SM is the -1 entry for DrawableResourceFactoryP.
     */
    val SM: DrawableResource by lazy { DrawableResourceFactoryP(-1).invoke() as DrawableResource }
    /**
     * SN starts the DrawableEntriesFirst run at 0. Indices 10 and 22 belong to BL and BM, and no
     * property uses 2, 3, 14 or 25.
     */
    val SN: DrawableResource by lazy { DrawableEntriesFirst(0).invoke() as DrawableResource }
    val SO: DrawableResource by lazy { DrawableEntriesFirst(1).invoke() as DrawableResource }
    val SR: DrawableResource by lazy { DrawableEntriesFirst(4).invoke() as DrawableResource }
    val SS: DrawableResource by lazy { DrawableEntriesFirst(5).invoke() as DrawableResource }
    val ST: DrawableResource by lazy { DrawableEntriesFirst(6).invoke() as DrawableResource }
    val SV: DrawableResource by lazy { DrawableEntriesFirst(7).invoke() as DrawableResource }
    val SX: DrawableResource by lazy { DrawableEntriesFirst(8).invoke() as DrawableResource }
    val SY: DrawableResource by lazy { DrawableEntriesFirst(9).invoke() as DrawableResource }
    val SZ: DrawableResource by lazy { DrawableEntriesFirst(11).invoke() as DrawableResource }
    val TC: DrawableResource by lazy { DrawableEntriesFirst(12).invoke() as DrawableResource }
    val TD: DrawableResource by lazy { DrawableEntriesFirst(13).invoke() as DrawableResource }
    val TF: DrawableResource by lazy { DrawableEntriesFirst(15).invoke() as DrawableResource }
    val TG: DrawableResource by lazy { DrawableEntriesFirst(16).invoke() as DrawableResource }
    val TH: DrawableResource by lazy { DrawableEntriesFirst(17).invoke() as DrawableResource }
    val TJ: DrawableResource by lazy { DrawableEntriesFirst(18).invoke() as DrawableResource }
    val TK: DrawableResource by lazy { DrawableEntriesFirst(19).invoke() as DrawableResource }
    val TL: DrawableResource by lazy { DrawableEntriesFirst(20).invoke() as DrawableResource }
    val TM: DrawableResource by lazy { DrawableEntriesFirst(21).invoke() as DrawableResource }
    val TN: DrawableResource by lazy { DrawableEntriesFirst(23).invoke() as DrawableResource }
    val TO: DrawableResource by lazy { DrawableEntriesFirst(24).invoke() as DrawableResource }
    val TR: DrawableResource by lazy { DrawableEntriesFirst(26).invoke() as DrawableResource }
    val TT: DrawableResource by lazy { DrawableEntriesFirst(27).invoke() as DrawableResource }
    val TV: DrawableResource by lazy { DrawableEntriesFirst(28).invoke() as DrawableResource }
    /**
     * TW is the -1 entry for DrawableEntriesFirst.
     */
    val TW: DrawableResource by lazy { DrawableEntriesFirst(-1).invoke() as DrawableResource }
    /**
     * TZ starts the DrawableEntriesSecond run at 0. Indices 4, 16, 28 and 18 belong to BN, BO, BR
     * and HR, and this accessor has no -1 entry.
     */
    val TZ: DrawableResource by lazy { DrawableEntriesSecond(0).invoke() as DrawableResource }
    val UA: DrawableResource by lazy { DrawableEntriesSecond(1).invoke() as DrawableResource }
    val UG: DrawableResource by lazy { DrawableEntriesSecond(2).invoke() as DrawableResource }
    val UM: DrawableResource by lazy { DrawableEntriesSecond(3).invoke() as DrawableResource }
    val US: DrawableResource by lazy { DrawableEntriesSecond(5).invoke() as DrawableResource }
    val UY: DrawableResource by lazy { DrawableEntriesSecond(8).invoke() as DrawableResource }
    val UZ: DrawableResource by lazy { DrawableEntriesSecond(9).invoke() as DrawableResource }
    val VA: DrawableResource by lazy { DrawableEntriesSecond(10).invoke() as DrawableResource }
    val VC: DrawableResource by lazy { DrawableEntriesSecond(11).invoke() as DrawableResource }
    val VE: DrawableResource by lazy { DrawableEntriesSecond(12).invoke() as DrawableResource }
    val VG: DrawableResource by lazy { DrawableEntriesSecond(13).invoke() as DrawableResource }
    val VI: DrawableResource by lazy { DrawableEntriesSecond(14).invoke() as DrawableResource }
    val VN: DrawableResource by lazy { DrawableEntriesSecond(15).invoke() as DrawableResource }
    val VU: DrawableResource by lazy { DrawableEntriesSecond(19).invoke() as DrawableResource }
    val WF: DrawableResource by lazy { DrawableEntriesSecond(20).invoke() as DrawableResource }
    val WS: DrawableResource by lazy { DrawableEntriesSecond(21).invoke() as DrawableResource }
    val YE: DrawableResource by lazy { DrawableEntriesSecond(23).invoke() as DrawableResource }
    val YT: DrawableResource by lazy { DrawableEntriesSecond(24).invoke() as DrawableResource }
    val ZA: DrawableResource by lazy { DrawableEntriesSecond(25).invoke() as DrawableResource }
    val ZM: DrawableResource by lazy { DrawableEntriesSecond(26).invoke() as DrawableResource }
    /**
     * ZW is the last property. A new flag needs both a property here and a branch in
     * regionForCountryCode, because nothing ties the two together except matching names.
     */
    val ZW: DrawableResource by lazy { DrawableEntriesSecond(27).invoke() as DrawableResource }

    /**
     * flag builds the resource directly. The id is drawable:<key>, and the resource has a single
     * item with an empty qualifier set, so that one file serves every configuration. The path ends
     * in drawable/<key>.xml, for example drawable/ad.xml for flag("ad"). The key goes into both
     * strings exactly as given, so it must match the file name's case. The opt-in is needed to
     * call the DrawableResource and ResourceItem constructors used here, which are marked with
     * InternalResourceApi.
     */
    @OptIn(InternalResourceApi::class)
    private fun flag(key: String) = DrawableResource(
        "drawable:$key",
        setOf(ResourceItem(emptySet(), "composeResources/argusvpn.shared.generated.resources/drawable/$key.xml", -1L, -1L))
    )
}

/**
 * Returns the flag for a code given exactly as two upper-case letters, or null. Matching is a
 * plain string comparison: "US" gives CountryFlags.US, while "us", " US", "USA" and "" all fall
 * through to null, so a caller with lower-case or padded codes must normalise them first. Only the
 * property that matches is initialised; looking up US never runs any other flag's initializer.
 */
internal fun regionForCountryCode(countryCode: String): DrawableResource? {
    // Each branch returns the property with the same two letters as the code. A property that has
    // no branch here cannot be reached through this function, and a branch that names a missing
    // property does not compile.
    return when (countryCode) {
        "AD" -> CountryFlags.AD

        "AE" -> CountryFlags.AE

        "AF" -> CountryFlags.AF

        "AG" -> CountryFlags.AG

        "AI" -> CountryFlags.AI

        "AL" -> CountryFlags.AL

        "AM" -> CountryFlags.AM

        "AO" -> CountryFlags.AO

        "AR" -> CountryFlags.AR

        "AT" -> CountryFlags.AT

        "AU" -> CountryFlags.AU

        "AW" -> CountryFlags.AW

        "AX" -> CountryFlags.AX

        "AZ" -> CountryFlags.AZ

        "BA" -> CountryFlags.BA

        "BB" -> CountryFlags.BB

        "BD" -> CountryFlags.BD

        "BE" -> CountryFlags.BE

        "BF" -> CountryFlags.BF

        "BG" -> CountryFlags.BG

        "BH" -> CountryFlags.BH

        "BI" -> CountryFlags.BI

        "BJ" -> CountryFlags.BJ

        "BL" -> CountryFlags.BL

        "BM" -> CountryFlags.BM

        "BN" -> CountryFlags.BN

        "BO" -> CountryFlags.BO

        "BR" -> CountryFlags.BR

        "BS" -> CountryFlags.BS

        "BT" -> CountryFlags.BT

        "BV" -> CountryFlags.BV

        "BW" -> CountryFlags.BW

        "BY" -> CountryFlags.BY

        "BZ" -> CountryFlags.BZ

        "CA" -> CountryFlags.CA

        "CC" -> CountryFlags.CC

        "CD" -> CountryFlags.CD

        "CF" -> CountryFlags.CF

        "CG" -> CountryFlags.CG

        "CH" -> CountryFlags.CH

        "CI" -> CountryFlags.CI

        "CK" -> CountryFlags.CK

        "CL" -> CountryFlags.CL

        "CM" -> CountryFlags.CM

        "CN" -> CountryFlags.CN

        "CO" -> CountryFlags.CO

        "CR" -> CountryFlags.CR

        "CU" -> CountryFlags.CU

        "CV" -> CountryFlags.CV


        "CW" -> CountryFlags.CW

        "CX" -> CountryFlags.CX

        "CY" -> CountryFlags.CY

        "CZ" -> CountryFlags.CZ

        "DE" -> CountryFlags.DE

        "DJ" -> CountryFlags.DJ

        "DK" -> CountryFlags.DK

        "DM" -> CountryFlags.DM

        "DZ" -> CountryFlags.DZ

        "EC" -> CountryFlags.EC

        "EE" -> CountryFlags.EE

        "EG" -> CountryFlags.EG

        "ER" -> CountryFlags.ER

        "ES" -> CountryFlags.ES

        "ET" -> CountryFlags.ET

        "FI" -> CountryFlags.FI

        "FJ" -> CountryFlags.FJ

        "FK" -> CountryFlags.FK

        "FM" -> CountryFlags.FM

        "FO" -> CountryFlags.FO

        "FR" -> CountryFlags.FR

        "GA" -> CountryFlags.GA

        "GB" -> CountryFlags.GB

        "GD" -> CountryFlags.GD

        "GE" -> CountryFlags.GE

        "GF" -> CountryFlags.GF

        "GG" -> CountryFlags.GG

        "GH" -> CountryFlags.GH

        "GI" -> CountryFlags.GI

        "GL" -> CountryFlags.GL

        "GM" -> CountryFlags.GM

        "GN" -> CountryFlags.GN

        "GP" -> CountryFlags.GP

        "GQ" -> CountryFlags.GQ

        "GR" -> CountryFlags.GR

        "GS" -> CountryFlags.GS

        "GT" -> CountryFlags.GT

        "GU" -> CountryFlags.GU

        "GW" -> CountryFlags.GW

        "GY" -> CountryFlags.GY

        "HK" -> CountryFlags.HK

        "HM" -> CountryFlags.HM

        "HN" -> CountryFlags.HN

        "HR" -> CountryFlags.HR

        "HT" -> CountryFlags.HT

        "HU" -> CountryFlags.HU

        "ID" -> CountryFlags.ID

        "IE" -> CountryFlags.IE

        "IL" -> CountryFlags.IL

        "IM" -> CountryFlags.IM

        "IO" -> CountryFlags.IO

        "IQ" -> CountryFlags.IQ

        "IR" -> CountryFlags.IR

        "IT" -> CountryFlags.IT

        "JE" -> CountryFlags.JE

        "JM" -> CountryFlags.JM

        "JO" -> CountryFlags.JO

        "JP" -> CountryFlags.JP

        "KE" -> CountryFlags.KE

        "KG" -> CountryFlags.KG

        "KH" -> CountryFlags.KH

        "KI" -> CountryFlags.KI

        "KM" -> CountryFlags.KM

        "KN" -> CountryFlags.KN

        "KP" -> CountryFlags.KP

        "KR" -> CountryFlags.KR

        "KW" -> CountryFlags.KW

        "KY" -> CountryFlags.KY

        "KZ" -> CountryFlags.KZ

        "LA" -> CountryFlags.LA

        "LB" -> CountryFlags.LB

        "LC" -> CountryFlags.LC

        "LI" -> CountryFlags.LI

        "LK" -> CountryFlags.LK

        "LR" -> CountryFlags.LR

        "LS" -> CountryFlags.LS

        "LT" -> CountryFlags.LT

        "LU" -> CountryFlags.LU

        "LV" -> CountryFlags.LV

        "LY" -> CountryFlags.LY

        "MA" -> CountryFlags.MA

        "MC" -> CountryFlags.MC

        "MD" -> CountryFlags.MD

        "ME" -> CountryFlags.ME

        "MF" -> CountryFlags.MF

        "MG" -> CountryFlags.MG

        "MH" -> CountryFlags.MH

        "MK" -> CountryFlags.MK

        "ML" -> CountryFlags.ML

        "MM" -> CountryFlags.MM

        "MN" -> CountryFlags.MN

        "MO" -> CountryFlags.MO

        "MP" -> CountryFlags.MP

        "MQ" -> CountryFlags.MQ

        "MR" -> CountryFlags.MR

        "MS" -> CountryFlags.MS

        "MT" -> CountryFlags.MT

        "MU" -> CountryFlags.MU

        "MV" -> CountryFlags.MV

        "MW" -> CountryFlags.MW

        "MX" -> CountryFlags.MX

        "MY" -> CountryFlags.MY

        "MZ" -> CountryFlags.MZ

        "NA" -> CountryFlags.NA

        "NC" -> CountryFlags.NC

        "NE" -> CountryFlags.NE

        "NF" -> CountryFlags.NF

        "NG" -> CountryFlags.NG

        "NI" -> CountryFlags.NI

        "NL" -> CountryFlags.NL


        "NO" -> CountryFlags.NO

        "NP" -> CountryFlags.NP

        "NR" -> CountryFlags.NR

        "NU" -> CountryFlags.NU

        "NZ" -> CountryFlags.NZ

        "OM" -> CountryFlags.OM

        "PA" -> CountryFlags.PA

        "PE" -> CountryFlags.PE

        "PF" -> CountryFlags.PF

        "PG" -> CountryFlags.PG

        "PH" -> CountryFlags.PH

        "PK" -> CountryFlags.PK

        "PL" -> CountryFlags.PL

        "PM" -> CountryFlags.PM

        "PN" -> CountryFlags.PN

        "PR" -> CountryFlags.PR

        "PS" -> CountryFlags.PS

        "PT" -> CountryFlags.PT

        "PW" -> CountryFlags.PW

        "PY" -> CountryFlags.PY

        "QA" -> CountryFlags.QA

        "RE" -> CountryFlags.RE

        "RO" -> CountryFlags.RO

        "RS" -> CountryFlags.RS

        "RU" -> CountryFlags.RU

        "RW" -> CountryFlags.RW

        "SA" -> CountryFlags.SA

        "SB" -> CountryFlags.SB

        "SC" -> CountryFlags.SC

        "SD" -> CountryFlags.SD

        "SE" -> CountryFlags.SE

        "SG" -> CountryFlags.SG

        "SH" -> CountryFlags.SH

        "SI" -> CountryFlags.SI

        "SJ" -> CountryFlags.SJ

        "SK" -> CountryFlags.SK

        "SL" -> CountryFlags.SL

        "SM" -> CountryFlags.SM

        "SN" -> CountryFlags.SN

        "SO" -> CountryFlags.SO

        "SR" -> CountryFlags.SR

        "SS" -> CountryFlags.SS

        "ST" -> CountryFlags.ST

        "SV" -> CountryFlags.SV

        "SX" -> CountryFlags.SX

        "SY" -> CountryFlags.SY

        "SZ" -> CountryFlags.SZ

        "TC" -> CountryFlags.TC

        "TD" -> CountryFlags.TD

        "TF" -> CountryFlags.TF

        "TG" -> CountryFlags.TG

        "TH" -> CountryFlags.TH

        "TJ" -> CountryFlags.TJ

        "TK" -> CountryFlags.TK

        "TL" -> CountryFlags.TL

        "TM" -> CountryFlags.TM

        "TN" -> CountryFlags.TN

        "TO" -> CountryFlags.TO

        "TR" -> CountryFlags.TR

        "TT" -> CountryFlags.TT

        "TV" -> CountryFlags.TV

        "TW" -> CountryFlags.TW

        "TZ" -> CountryFlags.TZ

        "UA" -> CountryFlags.UA

        "UG" -> CountryFlags.UG

        "UM" -> CountryFlags.UM

        "US" -> CountryFlags.US

        "UY" -> CountryFlags.UY

        "UZ" -> CountryFlags.UZ

        "VA" -> CountryFlags.VA

        "VC" -> CountryFlags.VC

        "VE" -> CountryFlags.VE

        "VG" -> CountryFlags.VG

        "VI" -> CountryFlags.VI

        "VN" -> CountryFlags.VN

        "VU" -> CountryFlags.VU

        "WF" -> CountryFlags.WF

        "WS" -> CountryFlags.WS

        "YE" -> CountryFlags.YE

        "YT" -> CountryFlags.YT

        "ZA" -> CountryFlags.ZA

        "ZM" -> CountryFlags.ZM

        "ZW" -> CountryFlags.ZW

        else -> null
    }
}
