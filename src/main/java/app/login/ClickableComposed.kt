/*
 * Returns a composable modifier extension that makes an element clickable, sending screen event 1
 * for variant 0 and 2 for any other variant, unless the context is restricted, when the modifier
 * passes through unchanged.
 */
package app.login

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

internal fun ClickableComposed(
    variant: Int,
    viewModel: LoginViewModel,
): @Composable Modifier.() -> Modifier = {
    if (!LocalContext.current.isRestricted) {
        clickable(
            onClick = when (variant) {
                0 -> ScreenEventLambda(viewModel, 1)
                else -> ScreenEventLambda(viewModel, 2)
            }
        )
    } else this
}
