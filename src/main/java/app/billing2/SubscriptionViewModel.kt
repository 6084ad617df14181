/*
 * Drives the paywall. State starts from the stored profile's welcome trial, UI events arrive
 * through handleEvent, and purchase outcomes arrive through handleAction. State changes go through
 * updateState with small mapper objects, and one-shot UI effects go through sendEffect. A pay
 * click checks the profile uuid and launches the billing flow. The later purchase result is
 * confirmed on the IO dispatcher before success or error is reported.
 */
package app.billing2

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing3.ErrorResult
import app.billing3.PurchaseResult
import app.billing3.ProfileData
import app.billing3.SuccessResult
import app.profile.ProfileStore
import app.servers.ServersState
import app.store.StoreApi
import app.util.toTrialPeriod
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import servers.fetch.ServersRepository

class SubscriptionViewModel(
    val billingManager: BillingManager,
    val profileState: ProfileStore,
    val serversState: ServersState,
    val analyticsService: AnalyticsTracker,
    val billingRepository: StoreApi,
    val serversRepository: ServersRepository,
    val confirmSubscription: SubscriptionFetcher
) : BaseViewModel<PaywallState, AccountState, LoadingEvent>() {
    init {
        // Starts a collector on Dispatchers.Default in viewModelScope as soon as the instance is
        // built, so it runs until that scope is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default, block = PaywallStateCollector(this@SubscriptionViewModel))
    }

    override fun createInitialState(): PaywallState {
        // A profile that is not ProfileData, or has no welcomeTrial, yields null here, and that
        // null is passed straight to toTrialPeriod.
        val promocodeTimer = (profileState.getProfile() as? ProfileData)?.welcomeTrial
        return PaywallState(
            false,
            emptyList(),
            null,
            false,
            toTrialPeriod(promocodeTimer)
        )
    }

    override suspend fun handleEvent(event: AccountState) {
        when (event) {
            is ProductSelected -> {
                val currentState = state.value
                val selectedProduct =
                    currentState.products.find { it.productId == event.productId }

                // If no product matches the id, Months and Name fall back to empty strings and
                // Trial becomes "false".
                analyticsService.logEvent(
                    "Button_Subscription_Clicked",
                    mapOf(
                        "Months" to (selectedProduct?.title ?: ""),
                        "Name" to (selectedProduct?.title ?: ""),
                        "Trial" to (selectedProduct?.trialPeriod != null).toString()
                    )
                )

                // Reselecting the current product logs analytics but leaves the state as it is.
                if (state.value.selectedProductId != event.productId) {
                    updateState(PaywallStateMapper(event))
                }
            }

            is PromocodeTextEvent -> {
                // Runs ProfileCollectLambda on Dispatchers.Default and suspends handleEvent until
                // it returns.
                withContext(Dispatchers.Default, ProfileCollectLambda(this@SubscriptionViewModel))
            }

            is SubscriptionAction -> {
                onPayClicked()
            }

            is SubscriptionClose -> analyticsService.logEvent(
                "PayWall_Skipped",
                emptyMap()
            )
        }
    }

    suspend fun onPayClicked() {
        val currentState = state.value
        // When findSelectedItem finds nothing, the click is dropped before any analytics or effect
        // is sent.
        val selectedProduct = findSelectedItem(currentState) ?: return

        val paywallCtx = mapOf(
            "Name" to selectedProduct.title,
            "Trial" to (selectedProduct.trialPeriod != null).toString()
        )

        analyticsService.logEvent("Pay_Button_Clicked", paywallCtx)
        val uuid = (profileState.getProfile() as? ProfileData)?.uuid

        // The pay click is already logged, but a null or empty uuid sends an error instead of
        // launching billing.
        if (uuid.isNullOrEmpty()) {
            sendEffect(IncorrectUserDataLambda())
            return
        }

        // This state update is made before billing starts, so it precedes any failure effect below.
        updateState(ClearErrorLambda())
        val result = billingManager.launchBillingFlow(selectedProduct.productId, uuid)
        // Only a failed launch sends anything here; success leaves the state untouched.
        result.exceptionOrNull()?.let { throwable ->
            sendEffect(ThrowableToShowErrorLambda(throwable))
        }
    }

    /**
     * Receives purchase outcomes. An error clears the in-progress flag and sends an error effect.
     * A success is confirmed first, and a failed confirmation resets the state instead of
     * completing.
     */
    suspend fun handleAction(action: PurchaseResult) {
        when (action) {
            is ErrorResult -> {
                updateState(clearPurchaseInProgress)
                sendEffect(showErrorAction(action))
            }

            is SuccessResult -> {
                // withContext suspends until confirmPurchaseAction finishes on Dispatchers.IO, and
                // its Result picks the branch below. A failure resets state and sends
                // ErrorMessageLambda with the throwable. A success applies StateUpdateLambda and
                // then sends UnitSuspendLambda.
                val result = withContext(Dispatchers.IO, confirmPurchaseAction(action))
                val error = result.exceptionOrNull()
                if (error != null) {
                    updateState(ResetStateLambda())
                    sendEffect(app.billing2.ErrorMessageLambda(error))
                } else {
                    updateState(StateUpdateLambda())
                    sendEffect(UnitSuspendLambda())
                }
            }

            is app.billing3.AccountState -> updateState(PaywallResetLambda())
        }
    }

}
