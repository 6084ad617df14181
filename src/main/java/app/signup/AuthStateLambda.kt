/*
 * Maps an AuthState to the continuation that tells signup whether verification and a referral step
 * must follow.
 */
package app.signup

import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileEmpty
import app.billing3.ProfileUtils

internal class AuthStateLambda(
    private val authState: AuthState
) : suspend () -> AccountActionContinuation {
    override suspend operator fun invoke(): AccountActionContinuation {
        // Verification is needed whenever isVerified is false, and a referral only for ProfileData
        // with referralAvailable true.
        return AccountActionContinuation(
            requireVerification = !ProfileUtils.isVerified(authState),
            requireReferral = when (authState) {
                is ProfileData -> authState.referralAvailable
                is ProfileEmpty -> false
            },
        )
    }
}
