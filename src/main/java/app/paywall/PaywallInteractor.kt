package app.paywall

import app.auth.PushApi

/** Assigns the referral code that the user enters after sign-up. */
class PaywallInteractor(private val clientRepository: PushApi) {
    /**
     * The code is passed through unchanged, with no trimming or case change here.
     */
    suspend fun purchase(code: String): Result<Unit> = clientRepository.purchase(code)
}
