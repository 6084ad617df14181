/*
 * Maps an integer kind to a composable content lambda: each branch casts the two untyped arguments
 * to the types it expects and wires them into one UI component. Many branches wrap the arguments
 * in action objects chosen by a numeric code. All casts sit inside the returned lambda, so a
 * mismatched kind and argument pair throws ClassCastException only when Compose runs the content,
 * not when RegisterForm is called. The two-argument overload calls kind 7 with its arguments
 * swapped into firstArg and secondArg order.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import account.AccountViewModel
import app.account.ui.AccountContent
import app.actions.ActionDispatcher
import app.actions.TextChangeAction
import app.actions.ViewModelCallback
import app.billing.selectedProduct
import app.deleteaccount.DeleteAccountAction
import app.deleteaccount.DeleteAccountViewModel
import app.dialogs.ConfirmationDialog
import app.feedback.FeedbackPlaceholder
import app.feedback.FeedbackState
import app.feedback.FeedbackViewModel
import app.onboarding2.OnboardingViewModel
import app.onboarding2.SettingsActionHandler
import app.password.ResetPasswordAction
import app.vpn.ui.ResetPasswordViewModel
import app.resources.Res
import app.resources.icon_hidden
import app.resources.reset_password
import app.resources.start_free_trial
import app.resources.subscribe
import app.session.SessionViewModel
import app.settings.SettingsAction
import app.settings.SettingsItem
import app.subscription.SubscriptionState
import app.billing2.SubscriptionViewModel
import app.state.FeedbackTextField
import app.state.MainViewModel
import app.state.RateAppState
import app.billing2.PaywallState
import app.billing2.SubscriptionActions
import app.billing2.SubscriptionTopBar
import app.ui.common.ConfirmButton
import app.ui.components.BackButton
import app.ui.components.CloseIcon
import app.ui.components.TextFieldConfig
import app.ui.components.TextFieldIndicator
import app.ui.components.TopBar
import app.ui.components.TopBarIcon
import app.ui.header.ScreenHeader
import app.ui.text.LinkText
import app.ui.widgets.CountrySelector
import app.ui.widgets.TrailingIcon
import org.jetbrains.compose.resources.stringResource

/** Compose content lambdas of several screens, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
fun RegisterForm(kind: Int, firstArg: Any?, secondArg: Any?): @Composable () -> Unit = when (kind) {
    // The outer braces are the branch body and the inner braces are the returned lambda, so
    // nothing here runs until composition.
    0 -> { {
        val state = firstArg as MutableState<*>
        // Keyed on state, this keeps one StateAction across recompositions and rebuilds it only
        // when a different state object is passed in.
        val onSelect = remember(state) { StateAction(2, state) }
        CountrySelector(null, onSelect, secondArg as ConnectionViewModel)
    } }
    1 -> { {
        // Moved to app/billing2/SubscriptionTopBar.kt.
        SubscriptionTopBar(firstArg as SubscriptionViewModel, secondArg as NavHostController)
    } }
    2 -> { {
        // Moved to app/billing2/SubscriptionActions.kt.
        SubscriptionActions(firstArg as State<PaywallState>, secondArg as SubscriptionViewModel)
    } }
    3 -> { {
        // Moved to app/state/FeedbackTextField.kt.
        FeedbackTextField(firstArg as State<RateAppState>, secondArg as MainViewModel)
    } }
    4 -> { {
        // Without keys, this dispatcher is built once for this slot and keeps the first pair of
        // states even if later calls pass other MutableState objects.
        val onClick = remember { ActionDispatcher(9, firstArg as MutableState<*>, secondArg as MutableState<*>) }
        ConfirmButton(onClick)
    } }
    5 -> { {
        val title = (firstArg as SettingsItem).title
        // Generic types are erased, so this cast checks only that secondArg is a zero-argument
        // function.
        val onClick = secondArg as () -> Unit
        // Keyed on onClick, so a new lambda from the caller produces a new SettingsAction.
        val callback = remember(onClick) { SettingsAction(2, onClick) }
        LinkText(null, title, callback)
    } }
    6 -> { {
        // The dispatcher is not remembered and is built again on every recomposition.
        BackButton(ActionDispatcher(17, firstArg as SessionViewModel, secondArg as NavHostController))
    } }
    7 -> { {
        // A config with no trailing icon makes this content draw nothing.
        val icon = (secondArg as TextFieldConfig).trailingIcon
        if (icon != null) {
            val visible = firstArg as MutableState<Boolean>
            // Reading visible.value here subscribes the content to it, so toggling it recomposes
            // and swaps between the config icon with code 10 and the hidden icon with code 11.
            if (visible.value) {
                // Each remember sits in its own if branch, so each branch has its own slot and
                // key.
                val onClick = remember(visible) { StateAction(10, visible) }
                TrailingIcon(icon, onClick)
            } else {
                val hiddenIcon = Res.drawable.icon_hidden
                val onClick = remember(visible) { StateAction(11, visible) }
                TrailingIcon(hiddenIcon, onClick)
            }
        }
    } }
    8 -> { {
        BackButton(SettingsActionHandler(firstArg as OnboardingViewModel, secondArg as NavHostController, 1))
    } }
    9 -> { {
        // The same controller supplies the back handler and the ResetPasswordAction.
        val navController = firstArg as NavHostController
        ScreenHeader(
            stringResource(Res.string.reset_password),
            navController::popBackStack,
            ResetPasswordAction(secondArg as ResetPasswordViewModel, navController, 0),
            null,
        )
    } }
    10 -> { {
        // The gradient runs from the first colour at the top to the second at the bottom and is
        // rebuilt on each recomposition.
        val gradient = Brush.verticalGradient(listOf(Color(0xFF00063C), Color(0xFF010319)))
        Column(modifier = Modifier.background(gradient)) {
            val state = firstArg as MutableState<*>
            val onClick = remember(state) { StateAction(18, state) }
            // AccountContent is drawn inside the gradient column with 20 dp horizontal padding.
            AccountContent(Modifier.padding(horizontal = 20.dp), onClick, secondArg as AccountViewModel)
        }
    } }
    11 -> { {
        // Without keys, this action keeps the first MutableState it was given.
        val onDismiss = remember { StateAction(25, firstArg as MutableState<*>) }
        // The DeleteAccountAction is not remembered and is created again on every recomposition.
        ConfirmationDialog(null, onDismiss, DeleteAccountAction(secondArg as DeleteAccountViewModel, 0))
    } }
    else -> { {
        // Any kind outside 0 to 11 reaches this branch, including negative values, and firstArg
        // must then be a d2.v2_2.
        TopBar(
            "",
            icon = TopBarIcon.CLOSE,
            onIconClick = ActionDispatcher(25, firstArg as d2.v2_2, secondArg as NavHostController),
        )
    } }
}

/** Trailing-icon content of a text field, toggling [visible]. */
fun RegisterForm(fieldConfig: TextFieldConfig, visible: MutableState<Boolean>): @Composable () -> Unit =
    RegisterForm(7, visible, fieldConfig)
