package app.billing3

import kotlinx.serialization.Serializable

/**
 * Signed-in profile; the defaults let a payload carry only id, uuid, email, tokens and lang and
 * still decode.
 */
@Serializable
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
     * Replaces the generated toString so the printed name reads "Data"; tokens are still printed
     * in full.
     */
    override fun toString(): String =
        "Data(id=$id, uuid=$uuid, email=$email, accessToken=$accessToken, refreshToken=$refreshToken" +
            ", lang=$lang, loginWitEmail=$loginWitEmail, subscription=$subscription, status=$status, referralCode=" +
            "$referralCode, referralUrl=$referralUrl, referralAvailable=$referralAvailable, welcomeTrial=$welcomeTrial)"
}
