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
import app.login.handleLoginEffect
import app.paywall.PaywallEffect
import app.paywall.handleReferralCodeEffect
import app.signup.AccountActionContinuation
import app.signup.ShowError as SignUpShowError
import app.signup.UiEvent
import app.signup.handleSignUpEvent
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
                // Moved out to account/AccountEffects.kt; the account screen collects through ProfileCollector.
                handleAccountEvent(value as AccountEvent, navigator, output)
            }

            2 -> {
                // Moved to app/paywall/PaywallEffects.kt.
                handleReferralCodeEffect(value as PaywallEffect, navigator, output)
            }

            3 -> {
                // Moved out to app/login/LoginEffects.kt; the sign-in screen collects through ObserveStateLambda.
                handleLoginEffect(value as UiEffect, navigator, output)
            }

            4 -> {
                // Moved out to app/signup/SignUpEffects.kt; the sign-up screen collects through FlowCollectAction.
                handleSignUpEvent(value as UiEvent, navigator) { output.value = it }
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
