package app.billing2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// Moved out of app/ui/screen/EventHandler.kt (left out), its branch for kinds other than 0 to 4:
// the paywall's effects.
fun handlePaywallEffect(event: LoadingEvent, navigator: NavController, output: MutableState<Any?>) {
    // Ready leaves the paywall by navigating up one destination; ShowError overwrites output with
    // its message.
    when (event) {
        Ready -> navigator.navigateUp()
        is ShowError -> output.value = event.message
    }
}
