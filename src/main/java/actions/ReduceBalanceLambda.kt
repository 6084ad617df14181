package actions

class ReduceBalanceLambda(private val action: BalanceAction) {
    suspend operator fun invoke(state: ReferralState): ReferralState =
        state.copy(
            balance = state.balance - state.products.first { it.id == (action as ReceivePromocode).id }.referralPointsPrice
        )
}
