package app.billing2

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.billing3.ErrorResult
import app.billing3.Idle
import app.billing3.ProcessResult
import app.billing3.ProfileData
import app.billing3.SuccessResult
import app.profile.ProfileStore
import app.servers.ServersState
import app.store.StoreApi
import app.ui3.AppHelpers
import app.base.BaseViewModel
import common.AppContextProvider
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
) : BaseViewModel<PaywallState, AccountState, AccountAction>() {
    init {
        // Collection starts at construction on Dispatchers.Default and stops when viewModelScope
        // is cancelled.
        viewModelScope.launch(Dispatchers.Default, block = PaywallStateCollector(this@SubscriptionViewModel))
    }

    override fun createInitialState(): PaywallState {
        // A profile that is not ProfileData passes null to toTrialPeriod.
        val promocodeTimer = (profileState.getProfile() as? ProfileData)?.welcomeTrial
        return PaywallState(
            false,
            emptyList(),
            null,
            false,
            AppContextProvider.toTrialPeriod(promocodeTimer)
        )
    }

    override suspend fun handleEvent(event: AccountState) {
        when (event) {
            is ProductSelected -> {
                val currentState = state.value
                val selectedProduct =
                    currentState.products.find { it.productId == event.productId }

                // An unknown productId still logs, with empty titles and Trial "false".
                analyticsService.logEvent(
                    "Button_Subscription_Clicked",
                    mapOf(
                        "Months" to (selectedProduct?.title ?: ""),
                        "Name" to (selectedProduct?.title ?: ""),
                        "Trial" to (selectedProduct?.trialPeriod != null).toString()
                    )
                )

                // Reselecting the current product logs analytics but sends no effect.
                if (state.value.selectedProductId != event.productId) {
                    sendEffect(CallbackLambda(event))
                }
            }

            is PromocodeTextEvent -> {
                withContext(Dispatchers.Default, ProfileCollectLambda(this@SubscriptionViewModel))
            }

            is AccountScope -> {
                onPayClicked()
            }

            is DeleteAccountAction -> analyticsService.logEvent(
                "PayWall_Skipped",
                emptyMap()
            )
        }
    }

    suspend fun onPayClicked() {
        val currentState = state.value
        // With no selected item, nothing is logged and billing never starts.
        val selectedProduct = AppHelpers.findSelectedItem(currentState) ?: return

        val paywallCtx = mapOf(
            "Name" to selectedProduct.title,
            "Trial" to (selectedProduct.trialPeriod != null).toString()
        )

        analyticsService.logEvent("Pay_Button_Clicked", paywallCtx)
        val uuid = (profileState.getProfile() as? ProfileData)?.uuid

        // The pay click is already logged, but a null or empty uuid sets an error state instead of
        // launching billing.
        if (uuid.isNullOrEmpty()) {
            updateState(IncorrectUserDataLambda())
            return
        }

        // This effect is sent before billing starts, so it precedes any failure state below.
        sendEffect(ClearErrorLambda())
        val result = billingManager.launchBillingFlow(selectedProduct.productId, uuid)
        // Only a failed launch changes state here; success leaves the state untouched.
        result.exceptionOrNull()?.let { throwable ->
            updateState(ThrowableToShowErrorLambda(throwable))
        }
    }

    suspend fun handleAction(action: ProcessResult) {
        when (action) {
            is ErrorResult -> {
                sendEffect(StateCopyLambda())
                updateState(FlowMapLambda(action))
            }

            is SuccessResult -> {
                // The confirmation call runs on Dispatchers.IO, and its Result alone decides which
                // effect and state update follow.
                val result = withContext(Dispatchers.IO, ActionHandlerLambda(this@SubscriptionViewModel, action))
                val error = result.exceptionOrNull()
                if (error != null) {
                    sendEffect(ResetStateLambda())
                    updateState(app.billing2.ErrorMessageLambda(error))
                } else {
                    sendEffect(StateUpdateLambda())
                    updateState(UnitSuspendLambda())
                }
            }

            is Idle -> sendEffect(PaywallResetLambda())
        }
    }

}
