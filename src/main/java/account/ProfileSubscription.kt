package account

import app.billing3.ProfileData
import app.billing3.ProfileUtils

/**
 * Keeps the screen's state on the stored profile for as long as it runs: the e-mail as summary,
 * log-out enabled while signed in, and the confirm-e-mail action shown while it is not verified.
 */
internal class ProfileSubscription(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // collect does not return while the profile flow is active, so run suspends for as long as
        // its caller's coroutine lives.
        viewModel.profile.profileState.collect { profile ->
            viewModel.updateState {
                it.copy(
                    summary = (profile as? ProfileData)?.email.orEmpty(),
                    showExtraAction = !ProfileUtils.isVerified(profile),
                    actionEnabled = profile is ProfileData,
                )
            }
        }
    }
}
