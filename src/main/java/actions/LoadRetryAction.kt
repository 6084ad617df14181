package actions

class LoadRetryAction(
    private val host: PromocodeViewModel,
    private val input: BalanceAction,
) {
    suspend operator fun invoke() {
        host.presentLoading()
        // Input must be a ReceivePromocode, or this cast throws before loading is dismissed.
        val payload = input as ReceivePromocode
        host.referralInteractor.fetchBalance(payload.id)
            .onFailure { host.sendEvent(ErrorMessageLambda(it)) }
            .onSuccess {
                host.reduce(ReduceBalanceLambda(input))
                host.sendEvent(NoOpLambda)
            }
        host.dismissLoading()
    }
}
