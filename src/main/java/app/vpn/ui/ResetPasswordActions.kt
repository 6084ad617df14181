package app.vpn.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController

/** The e-mail field's text change (from actions/ConfigBlock 20). */
internal fun ResetPasswordViewModel.onEmailChange(value: TextFieldValue) {
    // This only reports the change. The field shows the text once the model puts it into state.
    sendEvent(InputEmail(value))
}

/** Leaving the screen without a reset (from actions/ActionDispatcher 17). */
internal fun ResetPasswordViewModel.skip(controller: NavController) {
    // The skip is reported before the screen is popped.
    sendEvent(ResetPasswordEvent.ResetPasswordSkipped)
    controller.popBackStack()
}

/**
 * The submit button (from actions/ActionDispatcher 18). Focus is cleared before submitting, so an
 * open text field gives up input before the model handles the submit.
 */
internal fun ResetPasswordViewModel.submit(focusManager: FocusManager) {
    focusManager.clearFocus()
    sendEvent(ResetPasswordEvent.ResetPasswordSubmitted)
}
