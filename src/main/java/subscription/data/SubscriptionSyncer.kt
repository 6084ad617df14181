/*
 * Refreshes the stored profile with the remote subscription, but only when ProfileUtils reports an
 * email login; invoke just delegates to sync.
 */
package subscription.data

import app.billing3.ProfileUtils
import app.profile.ProfileStore
import app.profile.updateState

class SubscriptionSyncer(
    private val subscriptionRepository: SubscriptionRepository,
    private val profileState: ProfileStore,
) : SubscriptionSyncAction {

    override suspend operator fun invoke() {
        sync()
    }

    override suspend fun sync() {

        if (!ProfileUtils.isEmailLogin(profileState.getProfile())) return

        // A failure is only printed and leaves the profile as it was, while success merges the
        // subscription through withSubscription inside updateState.
        subscriptionRepository.fetch().fold(
            onSuccess = { subscription ->
                updateState(profileState) { profile ->
                    withSubscription(profile, subscription)
                }
            },
            onFailure = {
                println("${"Failed to get subscription: $it"}")
            }
        )
    }
}
