package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that draws only what its modifier gives it (size and background). */
@Composable
fun BackgroundBox(modifier: Modifier) {
    // With no children, an unsized modifier leaves it at its minimum constraints, often zero.
    Box(modifier)
}
