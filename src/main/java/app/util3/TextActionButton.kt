package app.util3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.commonOk
import org.jetbrains.compose.resources.stringResource

// Moved out of SwitchComponent's companion (app/util3/SwitchComponent.kt, left out), in source form.
@Composable
fun TextActionButton(
    text: String = stringResource(Res.string.commonOk),
    action: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(end = 10.dp, bottom = 10.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Zero elevation in every state and a transparent container make the button look
        // like plain text.
        Button(
            onClick = action,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
        ) {
            Text(text)
        }
    }
}
