/*
 * Shows a clickable notice in the palette's error colour at 15 sp, with its text read from the
 * string registry.
 */
package app.ui.premium

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.resources.LazyRegistry
import app.ui.theme.Palette
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The header's notice that the premium subscription has expired (string main_account_expired). */
@Composable
fun PremiumIndicator(modifier: Modifier, onClick: () -> Unit) {
    // clickable is chained after the caller's modifier, so any padding in that modifier lies
    // outside the tappable area.
    Text(
        text = stringResource(LazyRegistry.lazyValue69.value as StringResource),
        modifier = modifier.clickable(onClick = onClick),
        color = Palette.error,
        fontSize = 15.sp,
    )
}
