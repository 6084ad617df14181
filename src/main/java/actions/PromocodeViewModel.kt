/*
 * Backs the referral and promocode screen. It starts from an empty ReferralState, follows the
 * profile flow from construction on, and maps each BalanceAction to launched work, a sent effect,
 * an analytics event, or a mix of these. Loading work is launched in viewModelScope, so
 * handleEvent returns before that work finishes. Actions that only send effects depend on whoever
 * collects those effects to update the screen.
 */
package actions

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.profile.ProfileStore
import app.base.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PromocodeViewModel(
    val referralInteractor: ReferralRepository,
    profileState: ProfileStore,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel<ReferralState, BalanceAction, AccountScope>() {

    init {
        // Collection lasts as long as viewModelScope, so profile updates stop arriving once the
        // view model is cleared.
        profileState.profileState.onEach(ProfileCollectLambda(this)).launchIn(viewModelScope)
    }

    /**
     * Strings start empty and initialLoading starts true, so the screen reads as failed until a load sets
     * the state.
     */
    override fun createInitialState(): ReferralState {
        return ReferralState(
            email = "",
            balance = 0,
            products = emptyList(),
            tariff = "",
            shareDescription = "",
            additionalCondition = "",
            referralCode = "",
            referralUrl = "",
            loading = false,
            initialLoading = true
        )
    }

    override suspend fun handleEvent(action: BalanceAction) {
        when (action) {
            BalanceAction.GetBalance -> {
                // The load is launched and not awaited, so repeated GetBalance actions can run
                // loads at the same time.
                viewModelScope.launch { LoadReferralLambda(this@PromocodeViewModel).invoke() }
            }

            is BalanceAction.ReceivePromocode -> {
                // The event is logged before the request is launched, so it is recorded even when
                // the load fails.
                analyticsService.logEvent("Submit_Promocode_Purchase_Clicked", emptyMap())
                viewModelScope.launch {
                    LoadRetryAction(this@PromocodeViewModel, action).invoke()
                }
            }

            is BalanceAction.AccountState -> {
                sendEffect(StateValueLambda(this))
                analyticsService.logEvent("Copy_Promocode_Clicked", emptyMap())
            }

            BalanceAction.FetchUserAction -> {
                sendEffect { LoadingEvent }
            }

            BalanceAction.InfoIntent -> {
                sendEffect { DeleteAccountAction }
                analyticsService.logEvent("Referral_Programm_Info_Clicked", emptyMap())
            }

            is BalanceAction.OnBuyPromocodeClicked -> {
                // This branch only logs. Enabled is sent as the string "true" or "false".
                analyticsService.logEvent(
                    "Buy_Promocode_Clicked",
                    mapOf("Enabled" to action.enabled.toString())
                )
            }
        }
    }
}
