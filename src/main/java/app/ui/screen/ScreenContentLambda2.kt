package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.SelectableOption
import app.generated.resources.Res
import app.generated.resources.selected_mark
import app.settings.SelectionHolder
import app.ui.modifier.onTap
import app.ui.theme.Palette
import app.util.appHeight
import kotlinx.datetime.toDateTimePeriod
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * One composable slot body chosen by kind; first and second are cast per kind, so a caller passing
 * the wrong types fails with ClassCastException at composition.
 */
internal class ScreenContentLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {

    // The receiver is the scope of the slot this content is placed in.
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ConnectedBadge(first as State<MainState>, second as MainViewModel)
            }
            1 -> {
                val painter = painterResource(first as DrawableResource)
                val modifier = Modifier.size(22.dp)
                // A null tint draws the image in its own colours.
                val tint = second as Color?

                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = modifier,
                    colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val color = if ((first as MutableState<Boolean>).value) { Palette.active } else Palette.inactive
                Text(
                    text = second as String,
                    color = color,
                    fontSize = 15.sp,
                    fontWeight = q2.w_2.j,
                )
            }
            3 -> {
                val option = first as SelectableOption
                val holder = second as SelectionHolder
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = b0.j.g,
                ) {
                    Text(
                        text = option.name.lowercase().capitalize(Locale.current),
                        modifier = androidx.compose.foundation.layout.c_2.m(Modifier),
                        color = l1.y_2.d,
                        fontSize = 15.sp,
                    )
                    // The mark shows only for the option equal to the holder's current selection.
                    if (option == holder.uiState.selected) {
                        Image(
                            painter = painterResource(Res.drawable.selected_mark),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                    }
                }
            }
            else -> {
                val color = l1.y_2.d
                Text(
                    text = second as String,
                    modifier = androidx.compose.foundation.layout.c_2.l(first as Modifier).fillMaxWidth(1f),
                    color = color,
                    fontSize = 15.sp,
                )
            }
        }
    }
}
