package app.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screen's height in dp. */
@Composable
fun screenHeight(): Dp = LocalConfiguration.current.screenHeightDp.dp
