/*
 * Flow collector that writes every value it handles into one shared error state. Kind 0 casts each
 * value to ShowError and stores its message. Any other kind casts the value to StateEvent and
 * stores a dialog event built from a resource string and composable content. A value of the wrong
 * type fails its cast and throws.
 */
package app.session

import actions.ScreenLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.proxy.ui.StateEvent
import app.resources.LazyRegistry
import app.compose.runtime.asContent
import app.ui.ShowDialogEvent
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString as toText

class MessageCollector(
    private val kind: Int,
    private val errorMessage: MutableState<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 shows an error text, any other kind handles a state event
        if (kind == 0) {
            errorMessage.value = (value as ShowError).message
        } else {
            handleState(value as StateEvent)
        }
    }

    /**
     * Only StateEvent.Default is accepted; any other event throws NoWhenBranchMatchedException
     * before the state is touched.
     */
    suspend fun handleState(event: StateEvent) {
        if (event != StateEvent.Default) throw NoWhenBranchMatchedException()
        // The dialog text is read by a suspending resource lookup, so emit suspends until the
        // string is loaded.
        errorMessage.value = ShowDialogEvent(
            null, toText(LazyRegistry.dialogText.value),
            composableLambdaInstance(-1463701542, true, ScreenLambda(errorMessage, 6)).asContent(),
        )
    }
}
