/*
 * Fetches the balance for a ReceivePromocode action, sets loading before and clears it after, and
 * either sends an error effect on failure or reduces the balance into state on success.
 */
package actions

class LoadRetryAction(
    private val host: PromocodeViewModel,
    private val input: BalanceAction,
) {
    suspend operator fun invoke() {
        host.updateState(SetLoadingLambda())
        // Any other BalanceAction subtype throws ClassCastException here.
        val payload = input as BalanceAction.ReceivePromocode
        host.referralInteractor.fetchBalance(payload.id)
            .onFailure { host.sendEffect(ErrorMessageLambda(it)) }
            .onSuccess {
                host.updateState(ReduceBalanceLambda(input))
                host.sendEffect(NoOpLambda())
            }
        host.updateState(ClearLoadingLambda())
    }
}
