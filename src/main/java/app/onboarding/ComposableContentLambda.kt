package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runtime.compose
import app.ui2.StepIndicator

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
        // ComposeText.Text is the step indicator, built in source form as app.ui2.StepIndicator.
        composer!!.compose { StepIndicator(modifier, flags, weight) }
    }
}
