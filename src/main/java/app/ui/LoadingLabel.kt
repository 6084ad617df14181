/*
 * Row content that draws label as 14sp text in the given colour, or skips drawing when the
 * composer allows it.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.compose.runtime.compose

class LoadingLabel(
    val label: String,
    val color: Long
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = 14.sp
            // color holds a packed Compose colour value, which becomes a Color through its ULong
            // bits; it is not read as an ARGB integer.
            composer.compose { Text(label, color = Color(color.toULong()), fontSize = fontSize) }
        }
    }
}
