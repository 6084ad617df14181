/*
 * Runs the paywall screen. An ActionEvent updates state through PurchaseAction. A NoOpEvent first
 * marks loading, then buys the current product through the interactor and sends a success or
 * failure effect. Last, it applies FinishAction, whatever the outcome.
 */
package app.paywall

import app.base.BaseViewModel

class PaywallPresenter(private val interactor: PaywallInteractor) :
    BaseViewModel<PaywallState, PaywallEvent, PaywallEffect>() {
    override fun createInitialState() = PaywallState("", false)

    override suspend fun handleEvent(event: PaywallEvent) {
        when (event) {
            NoOpEvent -> {
                updateState(LoadAction)
                val currentProductId = state.value.currentProductId
                interactor.purchase(currentProductId).fold(
                    onSuccess = { sendEffect(SuccessAction) },
                    onFailure = { expected -> sendEffect(FailureAction(expected)) }
                )
                updateState(FinishAction)
            }
            is ActionEvent -> updateState(PurchaseAction(event))
        }
    }
}
