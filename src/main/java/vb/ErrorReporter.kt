/*
 * Maps a sign-in response field by field onto ProfileData, filling the optional referral fields
 * with defaults.
 */
package vb

import app.billing3.ProfileData
import signin.model.AuthResponse

/** Turns the backend's sign-in answer into the profile that the app stores. */
object ErrorReporter {
    /**
     * A missing referral code or URL becomes an empty string and a missing referralAvailable
     * becomes false; systemLang goes to lang, and the rest pass through unchanged.
     */
    fun report(response: AuthResponse): ProfileData = ProfileData(
        id = response.id,
        uuid = response.uuid,
        email = response.email,
        accessToken = response.accessToken,
        refreshToken = response.refreshToken,
        lang = response.systemLang,
        status = response.status,
        referralCode = response.referralCode.orEmpty(),
        referralUrl = response.referralUrl.orEmpty(),
        referralAvailable = response.referralAvailable ?: false,
        welcomeTrial = response.welcomeTrial,
    )
}
