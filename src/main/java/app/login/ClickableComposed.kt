package app.login

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import e1.o_2
import app.ui2.current
import app.ui2.isRestricted

/**
 * Returns a modifier builder that adds a click handler only when the current context is not
 * restricted; otherwise the modifier is returned unchanged.
 */
internal fun ClickableComposed(
    variant: Int,
    viewModel: LoginViewModel,
): @Composable o_2.() -> o_2 = {
    if (!current().isRestricted) {
        clickable(
            onClick = when (variant) {
                // Variant 0 maps to action 1, and every other variant maps to action 2.
                0 -> ClickAction3(viewModel, 1)
                else -> ClickAction3(viewModel, 2)
            }
        )
    } else this
}
