/*
 * Draws the forms' main button: the caller's modifier first, then full width, a fixed 56 dp
 * height, a fully rounded white shape and dark content.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The screens' full-width rounded button; while [loading] it shows a spinner instead of its text. */
@Composable
fun ActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    // Enabled and loading are independent: loading only swaps the content, so a caller that wants
    // no clicks while loading must also pass enabled false, as the sign-in form does.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color(0xFF00063C)),
    ) {
        if (loading) {
            // At 24 dp the spinner fits well inside the 56 dp height.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFF00063C), strokeWidth = 2.dp)
        } else {
            Text(text = text, fontSize = 16.sp)
        }
    }
}
