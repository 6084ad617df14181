package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui4.getArrowBackIcon

/** A bar's back arrow, 6 in from the start (moved out of ButtonComponents in source form). */
@Composable
fun IconBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.padding(start = 6.dp)) {
        Icon(getArrowBackIcon(), contentDescription = null, tint = Color.White)
    }
}
