package app.navigation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.settings2.ReceiverInvoker
import app.ui4.getArrowBackIcon

/** A top bar's back arrow. */
@Composable
fun NavigationButton(onActivated: ReceiverInvoker) {
    IconButton(onClick = onActivated) {
        Icon(getArrowBackIcon(), contentDescription = null, tint = Color.White)
    }
}
