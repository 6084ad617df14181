package app.ui.screen

import account.AccountDismissed
import account.AccountEvent
import account.AccountMessage
import account.handleAccountEvent
import androidx.compose.runtime.MutableState
import app.billing2.LoadingEvent
import app.billing2.handlePaywallEffect
import app.login.ShowToast
import app.login.SuspendResult
import app.login.UiEffect
import app.paywall.PaywallEffect
import app.paywall.handleReferralCodeEffect
import app.signup.AccountActionContinuation
import app.signup.ShowError as SignUpShowError
import app.signup.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController

// Collector shared by several screens; kind selects which event type the emitted values are
internal class `YourUiEventHandler`(
    private val navigator: NavController,
    private val output: MutableState<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each value is cast to the type picked by kind. A mismatched kind throws ClassCastException
     * on the first value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Each branch here and below sets output or moves the navigator, never both.
                when (value as MainEffect) {
                    NavigateToOnboarding -> navigator.navigate("onboarding")
                    ShowDialog -> output.value = true
                    NavigateToRateApp -> navigator.navigate("rate_app")
                }
            }

            1 -> {
                // Moved out to account/AccountEffects.kt, where the account screen collects it too.
                handleAccountEvent(value as AccountEvent, navigator, output)
            }

            2 -> {
                // Moved to app/paywall/PaywallEffects.kt.
                handleReferralCodeEffect(value as PaywallEffect, navigator, output)
            }

            3 -> {
                when (val event = value as UiEffect) {
                    is ShowToast -> output.value = event.message
                    is SuspendResult -> navigator.popBackStack()
                }
            }

            4 -> {
                when (val event = value as UiEvent) {
                    is AccountActionContinuation -> {
                        // The current screen is popped first, so the next route replaces it rather
                        // than stacking on it.
                        navigator.popBackStack()
                        if (event.requireVerification) {
                            navigator.navigate("confirm_email?autosend={autosend}")
                        } else if (event.requireReferral) {
                            navigator.navigate("referral_code")
                        }
                    }

                    is SignUpShowError -> {
                        output.value = event.message
                    }
                }
            }

            else -> {
                // Every kind other than 0 through 4 falls here, so any unknown kind expects
                // LoadingEvent values.
                // Moved to app/billing2/PaywallEffects.kt.
                handlePaywallEffect(value as LoadingEvent, navigator, output)
            }
        }
    }
}
