package app.billing3

import kotlinx.serialization.Serializable

/**
 * The persisted profile: a signed-in [ProfileData] or a signed-out [ProfileEmpty]. Stored as JSON
 * under "user_profile"; each branch is told apart by its serial name.
 */
@Serializable
sealed interface AuthState {
    /**
     * None is a getter, so each read builds a new ProfileEmpty instead of sharing one instance.
     */
    companion object {
        /** The signed-out profile, in the device's language. */
        val None: AuthState
            get() = ProfileEmpty()
    }
}
