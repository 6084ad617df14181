/*
 * Picks one of three pieces of Compose UI by an integer kind and runs it as a raw (Composer, Int)
 * -> Unit function, so this object can stand where a compiled composable lambda is expected. Kind
 * 0 draws a right-aligned row of two flat, transparent buttons, kind 1 a single transparent button
 * at the right edge, and any other kind a titled section with a close action. The clicks in all
 * three build a ViewModelEventAction from the shared ScreenController and owner state, tagged 0, 1
 * or 2 to match the kind. The one exception is the row's second button, which uses a
 * StateSetterAction on owner instead.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.navigation.ScreenController
import app.resources.Res
import app.resources.title
import app.ui.ButtonComponents
import app.ui.DialogAction
import app.ui.labels.SingleButtonLabels

class ComposeLambda(
    val state: ScreenController,
    val owner: MutableState<Int>,
    val lambdaKind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes lambdaKind at 2, so an instance built this way always renders HeaderSection; note that
     * it takes owner before state.
     */
    constructor(owner: MutableState<Int>, state: ScreenController) : this(state, owner, 2)

    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 and 1 are matched; every other value, including negatives, falls through to the
        // header.
        val content: @Composable () -> Unit = when (lambdaKind) {
            0 -> {
                { ButtonsRow() }
            }
            1 -> {
                { CloseButtonBox() }
            }
            else -> {
                { HeaderSection() }
            }
        }
        // A composable lambda is compiled to (Composer, Int) -> Unit, so it runs on the given composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun ButtonsRow() {
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // A fresh ViewModelEventAction is built on every recomposition here, whereas the
            // second button's action is remembered.
            Button(
                onClick = ViewModelEventAction(state, owner, 0),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = ButtonLabels.primary,
            )
            // Remembered so the same click object is kept across recompositions of this row.
            val onSecondaryClick = remember { StateSetterAction(1, owner) }
            Button(
                onClick = onSecondaryClick,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = ButtonLabels.secondary,
            )
        }
    }

    @Composable
    private fun CloseButtonBox() {
        // fillMaxHeight plus CenterEnd puts the button vertically centred against the right edge
        // of whatever space the parent gives.
        Box(
            modifier = Modifier.fillMaxWidth(1f).fillMaxHeight().padding(end = 10.dp, bottom = 10.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Button(
                onClick = ViewModelEventAction(state, owner, 1),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = SingleButtonLabels.content,
            )
        }
    }

    @Composable
    private fun HeaderSection() {
        val title = stringResource(Res.string.title)
        // The close action reports through a ViewModelEventAction tagged 2, built with owner
        // first.
        ButtonComponents.labeledSection(
            title = title,
            action = DialogAction.CLOSE,
            onAction = ViewModelEventAction(owner, state, 2),
        )
    }
}
