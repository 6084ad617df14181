package app.signup

import androidx.navigation.NavController

/**
 * Handles one effect of the sign-up screen: after signing up the screen is replaced by confirm
 * e-mail (sending a code at once) or by the referral code; an error text goes to [onError].
 */
internal fun handleSignUpEvent(event: UiEvent, navigator: NavController, onError: (String) -> Unit) {
    when (event) {
        is AccountActionContinuation -> {
            // The current screen is popped first, so the next route replaces it rather
            // than stacking on it.
            navigator.popBackStack()
            // Verification takes priority over referral. When both are false, only the pop happens
            // and the previous screen shows.
            if (event.requireVerification) {
                // autosend=true makes the confirm screen request a code as soon as it opens.
                navigator.navigate("confirm_email?autosend=true")
            } else if (event.requireReferral) {
                navigator.navigate("referral_code")
            }
        }

        is ShowError -> {
            onError(event.message)
        }
    }
}
