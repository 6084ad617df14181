/*
 * Shows a drawable resource as the image of a Material icon button, tinted through a colour filter
 * only when a tint is passed.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** An icon button showing this drawable, tinted when a tint is given. */
@Composable
fun DrawableResource.iconButton(tint: Color? = null, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The image has a null content description, so accessibility services get no label for the
        // button.
        Image(
            painter = painterResource(this),
            contentDescription = null,
            colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
        )
    }
}
