package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.network_check_status
import app.resources.network_check_status_alt
import app.resources.network_check_status_extra
import app.ui.modifier.onTap
import app.ui.theme.Palette
import app.display.screenHeight
import kotlinx.datetime.toDateTimePeriod
import org.jetbrains.compose.resources.stringResource

/**
 * The main screen's badge while connected: the network check's status (tap the retry icon after
 * an error) and the time since connecting (moved out of ScreenContentLambda2 0).
 */
@Composable
fun ConnectedBadge(state: State<MainState>, viewModel: MainViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(1f).wrapContentWidth()
            .padding(top = screenHeight() * 0.17f),
    ) {
        Row {
            Text(
                text = when (state.value.networkCheckState.ordinal) {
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
            // The retry icon appears only in the Error state, matching the error
            // colour of the text beside it.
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
            // Negative if connectedAt is later than now, which would print negative
            // fields.
            val toNow = now - connectedAt
            val toNowDays = toNow.toDateTimePeriod()

            // Days are folded into hours so the clock never wraps at 24; e.g. 1 day 2
            // h 3 min 4 s shows "26:03:04". Hours can exceed two digits.
            Text(
                text = "${(toNowDays.days * 24 + toNowDays.hours).toString().padStart(2, '0')}:${toNowDays.minutes.toString().padStart(2, '0')}:${toNowDays.seconds.toString().padStart(2, '0')}",
                color = Color.White,
                fontSize = 56.sp,
                fontWeight = FontWeight.Light,
            )
        }
    }
}
