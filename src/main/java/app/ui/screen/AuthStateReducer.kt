/*
 * Maps an authentication result onto MainState. Profile data becomes one of three authorized
 * statuses based on its subscription, and any other result becomes Unauthorized. The email and
 * verification flag are updated in the same copy.
 */
package app.ui.screen

import app.billing3.ActiveState
import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileUtils
import app.billing3.SubscriptionEnded
import app.billing3.SubscriptionTypeResolver

class AuthStateReducer(
    val authResult: AuthState,
) : suspend (MainState) -> MainState {
    override suspend fun invoke(state: MainState): MainState {
        val status = when (val result = authResult) {
            is ProfileData -> {
                val subscription = result.subscription
                when {
                    // An active subscription takes precedence; the next branch passes the
                    // subscription to resolve even when it is null.
                    subscription != null && SubscriptionTypeResolver.resolve(subscription) is ActiveState -> AuthStatus.AuthorizedWithSubscription
                    SubscriptionTypeResolver.resolve(result.subscription) is SubscriptionEnded -> AuthStatus.AuthorizedPremiumExpired
                    else -> AuthStatus.AuthorizedWithoutSubscription
                }
            }

            else -> AuthStatus.Unauthorized
        }
        // Verification and email are read from the raw auth result, for unauthorized results
        // too.
        val isVerified = ProfileUtils.isVerified(authResult)
        // Results that are not profile data set the email to an empty string instead of keeping
        // the previous value.
        return state.copy(
            authStatus = status,
            email = (authResult as? ProfileData)?.email.orEmpty(),
            isVerified = isVerified,
        )
    }
}
