package app.profile

import app.billing3.ProfileData
import app.billing3.ProfileEmpty

/** The stored profile's email, or null when signed out (moved out of AppHelpers). */
public fun getMessageOrNull(store: ProfileStore): String? {
    // Reads the store without the lock that updateState takes, so it may see a state that is about
    // to be replaced.
    val state = store.getProfile()
    // Any state other than ProfileData or ProfileEmpty throws.
    return when (state) {
        is ProfileData -> state.email
        is ProfileEmpty -> null
        else -> throw NoWhenBranchMatchedException()
    }
}
