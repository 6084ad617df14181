package app.ui2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Light status-bar icons over the screen's dark background; a [statusBarColor] also colours the
 * bar, null leaves its colour as it is.
 */
@Composable
fun ConfigureSystemBars(statusBarColor: Color?) {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so both settings are applied again
    // each time.
    SideEffect {
        // A context that is not itself an Activity, such as a wrapper, gives no window, and
        // nothing is changed.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        if (statusBarColor != null) {
            @Suppress("DEPRECATION")
            window.statusBarColor = statusBarColor.toArgb()
        }
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    }
}
