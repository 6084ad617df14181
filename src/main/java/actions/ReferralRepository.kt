/*
 * Thin wrapper over PushApi: fetchReferral returns the status call's Result, and fetchBalance
 * passes the mode to setMode.
 */
package actions

import app.auth.PushApi
import app.referral.model.ReferralResponse

class ReferralRepository(private val clientRepository: PushApi) {
    suspend fun fetchReferral(): Result<ReferralResponse> = clientRepository.getStatus()

    suspend fun fetchBalance(mode: Int) =
        clientRepository.setMode(mode)
}
