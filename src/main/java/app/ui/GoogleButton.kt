/*
 * Draws the Google sign-in button as a transparent outlined button with a white 1 dp border and
 * white content. It is full width, 25 dp below what precedes it and 56 dp high.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableItemSupplier
import app.resources.LazyRegistry
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * "Continue with Google": the Google icon and string authorization_google; while [loading] a
 * spinner shows instead and the button does nothing.
 */
@Composable
fun GoogleButton(modifier: Modifier?, onClick: () -> Unit, loading: Boolean) {
    // Clicks during loading are dropped inside the lambda instead of disabling the button, so its
    // colours stay the enabled ones while the spinner shows.
    OutlinedButton(
        onClick = { if (!loading) onClick() },
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(top = 25.dp).height(56.dp),
        shape = RoundedCornerShape(30.dp),
        border = BorderStroke(1.dp, Color.White),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
    ) {
        if (loading) {
            // Same size as the icon it replaces.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            // The icon comes from DrawableItemSupplier with argument 5 and is cast to
            // DrawableResource, so a result of any other type fails at composition.
            Image(painterResource(DrawableItemSupplier(5).invoke() as DrawableResource), contentDescription = null, modifier = Modifier.size(24.dp))
            // A 10 dp gap between the icon and the label.
            Spacer(Modifier.width(10.dp))
            // The label is a LazyRegistry value read through its lazy holder and cast to
            // StringResource in the same way.
            Text(stringResource(LazyRegistry.lazyValue15.value as StringResource), fontSize = 16.sp)
        }
    }
}
