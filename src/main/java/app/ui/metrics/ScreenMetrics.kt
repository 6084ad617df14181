package app.ui.metrics

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** The screen's height in dp, from the current configuration. */
@Composable
fun screenHeightDp(): Float = LocalConfiguration.current.screenHeightDp.toFloat()

/** The screen's width in pixels, from the current configuration and density. */
@Composable
fun screenWidthPx(): Float = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
