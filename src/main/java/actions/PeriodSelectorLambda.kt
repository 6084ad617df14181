/*
 * Holds the arguments for one period item, and when its composable invoke runs, passes them
 * unchanged to ClickableModifier.PeriodItem to draw it.
 */
package actions

import app.actions.ActionDispatcher
import app.compose.runtime.Composable
import components.ClickableModifier
import ui.ViewModifier

class PeriodSelectorLambda(
    private val modifier: ViewModifier,
    private val period: String,
    private val count: Int,
    private val selected: Boolean,
    private val onClick: ActionDispatcher,
) {

    @Composable
    fun invoke() {
        ClickableModifier.PeriodItem(
            modifier,
            period,
            count,
            selected,
            onClick
        )
    }
}
