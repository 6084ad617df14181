/*
 * Holds two function objects that Compose calls into. ActionRestarter re-runs RefreshButton with
 * its saved handler when that group must recompose. PressedLabelContent draws a row's label,
 * coloured by a pressed state.
 */
package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.sp
import app.compose.runtime.compose
import app.onboarding2.ViewModelActionHandler
import app.theme.AppColors
import app.ui.ButtonComponents

/** Restarts ButtonComponents.RefreshButton with its captured action (kind 3, the one the tree names). */
class ActionRestarter(
    private val onRefresh: ViewModelActionHandler,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Setting bit 1 on the saved change flags before
     * updateChangedFlags forces RefreshButton to recompose instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComponents.RefreshButton(onRefresh, composer, updateChangedFlags(changed or 1))
}

/**
 * ButtonComponents.LabeledButton's label (kind 2): the selected text colour while [pressedState]
 * is true.
 */
class PressedLabelContent(
    private val kind: Int,
    private val pressedState: State<Boolean>,
    private val label: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label is emitted again unless the masked flags equal 0x10, meaning nothing changed,
        // and the composer also allows skipping.
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            composer.compose {
                Text(
                    label,
                    color = if (pressedState.value) AppColors.listItemTextSelected else AppColors.listItemText,
                    fontSize = 16.sp,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
