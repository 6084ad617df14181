/*
 * Subtracts the matching product's points price from the balance; an action that is not
 * ReceivePromocode, or an id not in products, throws.
 */
package actions

import actions.BalanceAction.ReceivePromocode

class ReduceBalanceLambda(private val action: BalanceAction) : suspend (ReferralState) -> ReferralState {
    override suspend fun invoke(state: ReferralState): ReferralState =
        state.copy(
            balance = state.balance - state.products.first { it.id == (action as ReceivePromocode).id }.referralPointsPrice
        )
}
