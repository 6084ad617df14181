package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput

// Moved out of app/ui5/ContentRenderer.kt (left out), where it was ProgressOverlay, in source form.
/** While [isVisible], a dimmed layer over [modifier]'s area that takes every touch, with a spinner. */
@Composable
fun LoadingIndicator(modifier: Modifier, isVisible: Boolean) {
    // When hidden, nothing is composed, so touches reach the content below again.
    if (isVisible) {
        Box(
            modifier = modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                .pointerInput(Unit) {
                    // Every pointer change is consumed in an endless loop, so no tap, scroll or
                    // drag reaches the content beneath. The loop ends when the overlay leaves
                    // composition.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    }
}
