package app.deleteaccount

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ActionSuspendLambda(val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the focus requester's requestFocus() call; the scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
