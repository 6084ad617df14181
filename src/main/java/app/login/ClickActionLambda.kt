/*
 * Packs three untyped captures and a kind code into a no-argument click handler. invoke switches
 * on kind, casts the captures to the types that branch expects and calls into a login, sign-up or
 * subscription view model. A capture of the wrong type throws ClassCastException when clicked, not
 * at construction. Any kind other than 0 or 1 takes the subscription branch.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import app.device.PlanType
import app.onboarding2.ConfigBlock
import app.signup.CountrySelectionInput
import app.signup.SignUpViewModel
import subscription.viewmodel.SelectPlanEvent
import subscription.viewmodel.SubscriptionState
import subscription.viewmodel.SubscriptionViewModel

// The captured values mean different things for each kind
class ClickActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as LoginViewModel
                val navController = second as NavHostController
                val uiState = third as MutableState<AuthState>
                // Moved out to app/login/LoginActions.kt.
                viewModel.forgotPassword(navController, uiState)
            }
            1 -> {
                val focusManager = first as FocusManager
                val viewModel = second as SignUpViewModel
                val systemLanguage = third as String
                // Focus is cleared before the country selection event is sent.
                focusManager.clearFocus()
                viewModel.sendEvent(CountrySelectionInput(systemLanguage))
            }
            else -> {
                val plan = first as PlanType
                val uiState = second as SubscriptionState
                val viewModel = third as SubscriptionViewModel
                // Re-selecting the plan that is already chosen sends no event, so only a real
                // change reaches the view model.
                if (plan != uiState.plan.selected) {
                    viewModel.sendEvent(SelectPlanEvent(plan))
                }
            }
        }
    }
}
