/*
 * Draws the screens' main call-to-action button, with a 30 dp corner radius and dark content on
 * white.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The screens' main button (the first commit calls it as android.support.v4.media.session.h_2.b):
 * full width, 50 dp high, white; while [isLoading] it shows a spinner instead of [text].
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    text: String,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // When disabled, the background drops to half-alpha white; the disabled content colour is left
    // to ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = Color(0xFF010315),
            disabledBackgroundColor = Color.White.copy(alpha = 0.5f),
        ),
    ) {
        // isLoading only swaps the content and does not disable the button; the rating screen
        // passes enabled as the negation of loading, so a send can't be repeated.
        if (isLoading) {
            // Spinner in the content colour.
            CircularProgressIndicator(Modifier.size(24.dp), color = Color(0xFF010315), strokeWidth = 2.dp)
        } else {
            // Label in 17 sp semibold, in the content colour set above.
            Text(text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
