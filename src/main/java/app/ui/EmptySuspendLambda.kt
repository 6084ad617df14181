/*
 * A pointer-input handler that sets up no gesture handling and returns at once.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope

class EmptySuspendLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(flow: PointerInputScope) {
        // Intentionally does nothing.
    }
}
