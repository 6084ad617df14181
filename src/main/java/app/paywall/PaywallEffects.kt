package app.paywall

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// Moved out of app/ui/screen/EventHandler.kt (left out), its kind 2: the referral-code screen's
// effects.
fun handleReferralCodeEffect(event: PaywallEffect, navigator: NavController, output: MutableState<Any?>) {
    // A dismiss pops the referral screen, while a message replaces whatever output held before.
    when (event) {
        PaywallDismiss -> navigator.popBackStack()
        is PaywallMessage -> output.value = event.message
    }
}
