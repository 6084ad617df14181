/*
 * Turns an AuthState into an AccountActionContinuation holding two flags: whether the profile is
 * unverified, per ProfileUtils, and whether a referral is available, which is false for
 * ProfileEmpty.
 */
package app.signup

import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileEmpty
import app.billing3.ProfileUtils

internal class MapResultToStateLambda(
	private val result: AuthState,
) : suspend () -> AccountActionContinuation {
	override suspend operator fun invoke(): AccountActionContinuation {
		val isUnverified = !ProfileUtils.isVerified(result)
		val referralAvailable =
			when (result) {
				is ProfileData -> result.referralAvailable
				is ProfileEmpty -> false
			}
		return AccountActionContinuation(isUnverified, referralAvailable)
	}
}
