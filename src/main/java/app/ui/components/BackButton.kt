package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

/** A top bar's back arrow; [onClick] leaves the screen. */
@Composable
fun BackButton(onClick: () -> Unit) {
    // IconButton doesn't debounce, so a quick double tap calls onClick twice.
    IconButton(onClick = onClick, content = ComposableSingletonsC.lambdaA.asContent())
}
