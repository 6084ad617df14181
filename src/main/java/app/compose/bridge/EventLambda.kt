/*
 * Serves two jobs chosen by kind: kind 0 forwards an AccessibilityEvent to the parent of
 * owner.view and returns that call's result. Any other kind starts read observation for a
 * SnapshotState and returns Unit. The argument is cast to the type the kind expects.
 */
package app.compose.bridge

import android.view.accessibility.AccessibilityEvent
import dispatch.DispatchLambda

class EventLambda(@JvmField val owner: SemanticsOwner, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val event = obj as AccessibilityEvent
                return owner.view.getParent()
                    .requestSendAccessibilityEvent(owner.view, event)
            }

            else -> {
                val state = obj as SnapshotState
                // Observation is registered only when the state's members include the state
                // itself; otherwise nothing happens and Unit is still returned.
                if (state.members.contains(state)) {
                    owner.view.getSnapshotObserver()
                        .observeReads(state, owner.observerCallback, DispatchLambda(6, state, owner))
                }
                return Unit
            }
        }
    }
}
