/*
 * Merges a fetched referral response into the screen state: it copies the balance, products and
 * texts and clears the initial-loading flag, leaving other fields untouched.
 */
package actions

import app.referral.model.ReferralResponse

class ApplyReferralInfoLambda(private val info: ReferralResponse) : suspend (ReferralState) -> ReferralState {
    override suspend fun invoke(state: ReferralState): ReferralState =
        state.copy(
            balance = info.balance,
            products = info.products,
            tariff = info.texts.tariff,
            shareDescription = info.texts.shareDescription,
            additionalCondition = info.texts.additionalCondition,
            initialLoading = false
        )
}
