/*
 * Captures the y0_2<Boolean> value and hands it to SwitchComponent.bindSwitch when invoked in
 * composition.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.compose.material.y0_2
import yg.SwitchComponent

class StateHolderLambda(
    private val state: y0_2<Boolean>,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        SwitchComponent.bindSwitch(
            state,
        )
    }
}
