package app.ui.screen

import kotlin.jvm.internal.Ref

class PollingCollector(
    private val state: s0.y0_2<Boolean>,
    private val notifier: s1.a_2,
    private val onDismiss: () -> Unit,
    private val visible: Ref.LongRef,
) {

    // Repeats for every press: marks the state pressed, then waits on the same pointer
    // and runs onDismiss if that wait yields nothing while the state is still set.
    suspend fun collect(scope: w1.g0_2) {
        while (true) {
            // Suspends until the next pointer press, and a new press is awaited only after the
            // previous one is fully handled.
            val down = z.i3_2.c(scope)
            state.value = true
            (notifier as s1.b_2).a(0)
            val pointerId = down.a
            val item = PollingCollectorItem(visible, state)
            // A null result means the wait for this pointer produced no result, and only then is
            // onDismiss considered.
            val result = z.f0_2.c(scope, pointerId, item)
            if (result == null) {
                // Read after the wait because item shares state and may have cleared it, which
                // suppresses onDismiss.
                val snapshot = state.value
                if (snapshot) {
                    onDismiss()
                }
            }
            // Reset on every path so the next press starts from an unpressed state.
            state.value = false
        }
    }
}
