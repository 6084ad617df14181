package account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** Handles one effect of the account screen: a message goes to [output], dismissal closes the screen. */
internal fun handleAccountEvent(event: AccountEvent, navigator: NavController, output: MutableState<Any?>) {
    // Any other event type falls through and does nothing here. Only the message and the dismissal
    // reach the screen.
    when (event) {
        is AccountMessage -> output.value = event.message
        AccountDismissed -> navigator.popBackStack()
    }
}

/** The password row's change link: on to reset password. */
internal fun AccountViewModel.onToggleClicked(navigator: NavController) {
    NavigationAction(this, navigator, 1)()
}

/** The log-out button. */
internal fun AccountViewModel.onActionClicked() {
    sendEvent(LogOutEvent)
}
