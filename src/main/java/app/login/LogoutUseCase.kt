/*
 * Logs the user out. A failed auth logout is returned at once with nothing else changed. Otherwise
 * the profile is reset, a VPN disconnect is emitted and the push alias is removed.
 */
package app.login

import app.auth.PushApi
import app.billing3.ProfileEmpty
import app.billing3.ProfileUtils
import app.profile.ProfileStore
import logging.ErrorReporter
import app.push.PushManager
import vpn.VpnAction
import events.VpnManager

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val clientRepository: PushApi,
    private val profileState: ProfileStore,
    private val vpnManager: VpnManager,
    private val pushManager: PushManager,
) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> {
        val logoutResult = authRepository.logout()
        // Returning here leaves the profile, the VPN and the push alias as they were.
        if (logoutResult.isFailure) return logoutResult

        // Replace the profile with an empty one that keeps only its language
        val lang = ProfileUtils.languageOf(profileState.getProfile())
        profileState.setProfile(ProfileEmpty(lang))
        vpnManager.actions.emit(VpnAction.Disconnect)

        // A failure in clearSession is only reported, so the logout still returns success.
        clearSession()
        return logoutResult
    }

    suspend fun clearSession() {
        // The push token is fetched so it can be removed as the client's alias.
        pushManager.fetchToken()
            .onSuccess { token ->
                clientRepository.removeAlias(alias = token)
            }
            .onFailure { e -> ErrorReporter.report(e, "LogoutInteractorImpl") { "Failed to log out" } }
    }
}
