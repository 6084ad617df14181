/*
 * Holds a signed-in profile as one variant of AuthState. ProfileDataSerializer decodes it and
 * builds it through the secondary constructor from the fields the input contained. The identity
 * and token fields up to lang are required. Every field after lang is optional and has a default.
 */
package app.billing3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The seen check is attached to id so it runs before the !! on uuid through lang are evaluated,
 * which gives a missing-field error instead of a null-pointer error. For example, seen = 0x1F
 * lacks bit 5 (lang) and throws. With seen = 0x3F and no optional bits set, loginWitEmail becomes
 * true and status and the referral strings stay empty.
 */
@Serializable(with = ProfileDataSerializer::class)
data class ProfileData(
    val id: Int,
    val uuid: String,
    val email: String,
    val accessToken: String,
    val refreshToken: String,
    val lang: String,
    val loginWitEmail: Boolean = true,
    val subscription: Subscription? = null,
    val status: String = "",
    val referralCode: String = "",
    val referralUrl: String = "",
    val referralAvailable: Boolean = false,
    val welcomeTrial: WelcomeTrial? = null,
) : AuthState {
    /**
     * The decoding constructor that [ProfileDataSerializer] calls: bit i of [seen] is set when
     * element i was in the input. The first six elements are required; an absent optional one
     * keeps its default.
     */
    constructor(
        seen: Int, id: Int, uuid: String?, email: String?, accessToken: String?, refreshToken: String?, lang: String?,
        loginWitEmail: Boolean, subscription: Subscription?, status: String?, referralCode: String?,
        referralUrl: String?, referralAvailable: Boolean, welcomeTrial: WelcomeTrial?,
    ) : this(
        id.also { if (seen and 0x3F != 0x3F) throwMissingFieldException(seen, 0x3F, ProfileDataSerializer.descriptor) },
        uuid!!, email!!, accessToken!!, refreshToken!!, lang!!,
        if (seen and 0x40 != 0) loginWitEmail else true,
        subscription,
        if (seen and 0x100 != 0) status!! else "",
        if (seen and 0x200 != 0) referralCode!! else "",
        if (seen and 0x400 != 0) referralUrl!! else "",
        referralAvailable,
        welcomeTrial,
    )

    /**
     * Prints every field, tokens included, in declaration order under the name Data.
     */
    override fun toString(): String =
        "Data(id=$id, uuid=$uuid, email=$email, accessToken=$accessToken, refreshToken=$refreshToken" +
            ", lang=$lang, loginWitEmail=$loginWitEmail, subscription=$subscription, status=$status, referralCode=" +
            "$referralCode, referralUrl=$referralUrl, referralAvailable=$referralAvailable, welcomeTrial=$welcomeTrial)"
}
