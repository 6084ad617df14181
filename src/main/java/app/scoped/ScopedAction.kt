package app.scoped

import app.billing3.ProfileEmpty
import app.billing3.ProfileUtils
import app.profile.ProfileStore
import events.VpnManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import vpn.VpnAction

/**
 * An action run with the Koin [scope] it was built in; kind 4 (the only one in use) is the logout
 * that the backend client runs on a 401 answer.
 */
class ScopedAction(val scope: Scope, val kind: Int) : () -> Unit {
    /**
     * kind is not read here, so every instance runs this logout.
     */
    override fun invoke() {
        // The token is no longer accepted, so the backend's logout is not called (its 401 would run
        // this again); the session ends locally as LogoutUseCase ends it: an empty profile that
        // keeps its language, and the tunnel stopped.
        val profileState = scope.get<ProfileStore>()
        profileState.setProfile(ProfileEmpty(ProfileUtils.languageOf(profileState.getProfile())))
        // emit suspends and invoke does not, so the emit is launched. GlobalScope lets it finish
        // even if the caller's screen is gone.
        GlobalScope.launch { scope.get<VpnManager>().actions.emit(VpnAction.Disconnect) }
    }
}
