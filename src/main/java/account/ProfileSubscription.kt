package account

import app.billing3.ProfileData

/** Keeps the screen's summary on the stored profile's e-mail for as long as it runs. */
internal class ProfileSubscription(private val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.profile.profileState.collect { profile ->
            viewModel.updateState { it.copy(summary = (profile as? ProfileData)?.email.orEmpty()) }
        }
    }
}
