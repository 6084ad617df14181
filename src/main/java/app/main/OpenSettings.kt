package app.main

import androidx.navigation.NavController
import app.ui.screen.MainViewModel
import app.ui.screen.SettingsClicked

/** The main screen's settings button (moved out of ActionDispatcher 3). */
fun openSettings(model: MainViewModel, controller: NavController) {
    // The event goes to the model before navigation, so the model sees it while the
    // current screen is still on the stack.
    model.sendEvent(SettingsClicked)
    // The options of ConfigBlock 3: a single settings screen on top.
    controller.navigate("settings") { launchSingleTop = true }
}
