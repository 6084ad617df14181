/*
 * Persists the signed-in AuthState as JSON under the user_profile key and mirrors it in a state
 * flow. The flow is built on first access from the stored string, or from AuthState.None when
 * nothing is stored. The setter tells analytics, writes the JSON, then updates the flow. init
 * reports the loaded profile, which forces that first load.
 */
package app.profile

import app.billing3.AuthState
import app.settings.ignoreUnknownKeysConfig
import app.settings.SettingsStore
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

class ProfileStore(
    val pref: SettingsStore,
    private val analyticsService: AnalyticsTracker
) {
    private val profileFlow by lazy {
        MutableStateFlow(
            pref.getString("user_profile")?.let {
                // This decoding config ignores keys in the stored JSON that AuthState does not
                // declare.
                Json(builderAction = ignoreUnknownKeysConfig).decodeFromString<AuthState>(
                    it
                )
            } ?: AuthState.None
        )
    }

    val profileState: MutableStateFlow<AuthState>
        get() {
            return profileFlow
        }

    var profile: AuthState
        get() = profileState.value
        set(profile) {
            analyticsService.setUserProfile(profile)
            val str = Json(builderAction = ignoreUnknownKeysConfig).encodeToString(
                profile
            )
            pref.putString("user_profile", str)
            profileState.value = profile
        }

    // The use cases read and write the profile through these two calls.
    @JvmName("currentProfile")
    fun getProfile(): AuthState = profile

    @JvmName("storeProfile")
    fun setProfile(profile: AuthState) {
        this.profile = profile
    }

    init {
        analyticsService.setUserProfile(profile)
    }
}
