package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.ComposeText

/**
 * Wraps ComposeText.Text as a composable lambda, carrying the call-site arguments.
 */
class ComposableContentLambda(
    private val modifier: Modifier,
    private val flags: Int,
    private val weight: Float,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        ComposeText.Text(
            modifier = modifier,
            horizontalPadding = flags,
            verticalPadding = weight,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
