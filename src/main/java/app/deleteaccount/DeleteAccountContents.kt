package app.deleteaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.resources.Res
import app.resources.textButtonLabel
import app.resources.textButtonLabelAlt
import app.ui.ColorPalette
import app.ui2.getCloseIcon
import org.jetbrains.compose.resources.stringResource

/** The button contents of the delete-account dialogs. */
object DeleteAccountContents {
    /**
     * Each value is a RowScope content lambda, the content type of Material buttons, so it can be
     * passed straight as a button's content. The icon has no content description, so it is not
     * announced.
     */
    val closeIcon: @Composable RowScope.() -> Unit = {
        Icon(getCloseIcon(), contentDescription = null, tint = Color.White)
    }

    // As ButtonComposable 0: the dismiss label in palette11.
    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.textButtonLabel), color = Color(ColorPalette.palette11.toULong()))
    }

    // As ButtonComposable 1: the confirm label in palette0.
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.textButtonLabelAlt), color = Color(ColorPalette.palette0.toULong()))
    }
}
