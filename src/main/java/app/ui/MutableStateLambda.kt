/*
 * Captures a Boolean snapshot state and, when invoked in composition, hands it to
 * SwitchComponent.bindParcelableSwitch.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableState
import yg.SwitchComponent

class MutableStateLambda(
    private val state: ParcelableSnapshotMutableState<Boolean>,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        SwitchComponent.bindParcelableSwitch(
            state,
        )
    }
}
