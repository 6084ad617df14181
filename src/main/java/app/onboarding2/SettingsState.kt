/*
 * Immutable pair of an auth-state flow and a loading flag; copy keeps the same flow instance.
 */
package app.onboarding2

import app.billing3.AuthState
import kotlinx.coroutines.flow.MutableStateFlow

data class SettingsState(
    val profile: MutableStateFlow<AuthState>,
    val loading: Boolean,
)
