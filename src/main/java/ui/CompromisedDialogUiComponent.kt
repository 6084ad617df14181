package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui2.CloseButtonBox

/**
 * The buttons of the dialog that LinkCollector mode 0 shows for an error alert (its body is not in
 * the tree): one close button that clears [dialogState]. The caller also hands it the
 * [navController]; nothing shows what it would do with it.
 */
@Composable
fun CompromisedDialogUiComponent(navController: NavController, dialogState: MutableState<Any?>) {
    // Closing only clears dialogState, and navController is never called.
    CloseButtonBox { dialogState.value = null }
}
