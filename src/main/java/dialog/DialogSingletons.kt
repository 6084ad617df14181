package dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources.LazyRegistry
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The message dialogs' fixed slot content. */
object DialogSingletons {
    // The dialogs carry no title of their own; the app's name stands above the message.
    val title: @Composable () -> Unit = { Text(stringResource(LazyRegistry.lazyValue06.value as StringResource)) }
}

/** The dialogs' colours. */
object Palette {
    // The app's dark blue, the top colour of its screens' background gradient.
    val background: Color = Color(0xFF00063C)
}
