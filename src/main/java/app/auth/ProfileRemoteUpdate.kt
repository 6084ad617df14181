package app.auth

import app.billing3.AuthState
import app.billing3.ProfileData

/**
 * The server's profile fields over the stored profile; tokens, login kind and subscription stay
 * as stored. Other states pass through unchanged, so a refresh arriving after logout is dropped.
 */
fun AuthState.updatedFromRemote(remote: ProfileResponse): AuthState = when (this) {
    is ProfileData -> copy(
        uuid = remote.uuid,
        lang = remote.lang,
        status = remote.status,
        referralCode = remote.referralCode ?: "",
        referralUrl = remote.referralUrl ?: "",
        welcomeTrial = remote.welcomeTrial,
    )
    else -> this
}
