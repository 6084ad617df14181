/*
 * Builds a PollingCollector from the same four constructor values and runs its collect loop inside
 * the block passed to scope.I0.
 */
package app.ui.screen

import kotlin.jvm.internal.Ref

class LaunchCollector(
    private val state: s0.y0_2<Boolean>,
    private val notifier: s1.a_2,
    private val onDismiss: () -> Unit,
    private val visible: Ref.LongRef,
) {

    suspend fun run(scope: w1.i0_2) {
        val collector = PollingCollector(
            state,
            notifier,
            onDismiss,
            visible
        )
        scope.I0 {
            collector.collect(this)
        }
    }
}
