/*
 * Draws one of several small composable pieces, picked by an integer kind, with two untyped
 * arguments cast to the types that kind needs. The pieces are the main screen's network-check
 * status line with the connection timer, a tinted 22 dp icon, a label coloured active or inactive,
 * a selectable option row with a check mark, and a plain full-width text. The constructor only
 * stores the arguments, and nothing is drawn until invoke runs inside a composition.
 */
package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.SelectableOption
import app.resources.Res
import app.resources.network_check_status
import app.resources.network_check_status_alt
import app.resources.network_check_status_extra
import app.resources.selected_mark
import app.settings.SelectionHolder
import app.ui.modifier.onTap
import app.ui.theme.Palette
import app.ui.metrics.screenHeightDp as appHeight
import kotlinx.datetime.toDateTimePeriod
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Only the callers keep each kind matched with the right argument types. For example, passing a
 * String where kind 1 expects a DrawableResource fails with a ClassCastException during
 * composition.
 */
internal class ScreenContentLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {

    // The receiver is the scope of the slot this content is placed in.
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds 0 to 3 have their own branches, and any other value, negative ones included, falls
        // through to the plain text branch.
        when (kind) {
            0 -> {
                // The cast to MutableState checks only the raw type, not MainState. Reading
                // state.value during composition subscribes this content, so a new MainState
                // recomposes both the status line and the timer.
                @Suppress("UNCHECKED_CAST")
                val state = first as MutableState<MainState>
                val viewModel = second as MainViewModel
                // The top padding is 17 percent of the screen height, so an 800 dp tall screen
                // gives 136 dp.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(1f).wrapContentWidth()
                        .padding(top = (appHeight() * 0.17f).dp),
                ) {
                    Row {
                        Text(
                            text = when (state.value.networkCheckState.ordinal) {
                                // The status text is chosen by the enum's position. Positions 0
                                // and 3 share the same string, and the else branch throws only if
                                // the enum gains a fifth constant.
                                0 -> stringResource(Res.string.network_check_status)
                                1 -> stringResource(Res.string.network_check_status_alt)
                                2 -> stringResource(Res.string.network_check_status_extra)
                                3 -> stringResource(Res.string.network_check_status)
                                else -> throw NoWhenBranchMatchedException()
                            },
                            color = if (state.value.networkCheckState == NetworkCheckState.Error) { Palette.error } else Color(0xFFA6B4FF),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // In the Error state a refresh icon appears beside the status, tinted like
                        // the text. Tapping it sends CheckNetwork to the view model.
                        if (state.value.networkCheckState == NetworkCheckState.Error) {
                            Icon(
                                imageVector = Icons.Filled.Refresh,
                                contentDescription = null,
                                modifier = Modifier.padding(start = 2.dp).onTap { viewModel.sendEvent(CheckNetwork) },
                                tint = Palette.error,
                            )
                        }
                    }
                    state.value.run {
                        // The elapsed time since connecting is recomputed each time a new state
                        // arrives with a later now.
                        val toNow = now - connectedAt
                        val toNowDays = toNow.toDateTimePeriod()

                        // Total hours are days times 24 plus hours, and each field is padded to
                        // two digits. So 1 day, 2 hours, 3 minutes and 4 seconds shows as
                        // 26:03:04, and hours above 99 keep all their digits.
                        Text(
                            text = "${(toNowDays.days * 24 + toNowDays.hours).toString().padStart(2, '0')}:${toNowDays.minutes.toString().padStart(2, '0')}:${toNowDays.seconds.toString().padStart(2, '0')}",
                            color = Color.White,
                            fontSize = 56.sp,
                            fontWeight = FontWeight.Light,
                        )
                    }
                }
            }
            // Kind 1 draws a fixed 22 dp image from a drawable resource.
            1 -> {
                val painter = painterResource(first as DrawableResource)
                val modifier = Modifier.size(22.dp)
                // The tint is optional. With null the image keeps its own colours, and with a
                // colour every drawn pixel is tinted.
                val tint = second as Color?

                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = modifier,
                    colorFilter = if (tint != null) ColorFilter.tint(tint) else null,
                )
            }
            2 -> {
                // Kind 2 reads a MutableState of Boolean for the colour, so flipping that state
                // recomposes the label into its active or inactive colour.
                @Suppress("UNCHECKED_CAST")
                val color = if ((first as MutableState<Boolean>).value) { Palette.active } else Palette.inactive
                Text(
                    text = second as String,
                    color = color,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            3 -> {
                // Kind 3 compares the option against the holder's current selection.
                val option = first as SelectableOption
                val holder = second as SelectionHolder
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The name is lowercased and then its first letter is capitalized for the
                    // current locale, so DARK_MODE shows as Dark_mode.
                    Text(
                        text = option.name.lowercase().capitalize(Locale.current),
                        modifier = Modifier.wrapContentWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                    // The check mark appears only when this option equals the selection, so at
                    // most one row per selection shows it.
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
                // In the fallback branch, first supplies the caller's Modifier, which is then
                // extended to wrap its height and fill the full width, while second is the text.
                val color = Color.White
                Text(
                    text = second as String,
                    modifier = (first as Modifier).wrapContentHeight().fillMaxWidth(1f),
                    color = color,
                    fontSize = 15.sp,
                )
            }
        }
    }
}
