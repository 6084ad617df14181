package rootsupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.root.support.RootContentLambda

/** The activity's Compose content: the root screen's body, RootContentLambda's one instance. */
object RootContent {
    /**
     * A single shared lambda, so every caller gets the same content.
     */
    val content: @Composable () -> Unit = { RootContentLambda.INSTANCE(currentComposer, 0) }
}
