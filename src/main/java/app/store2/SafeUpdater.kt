package app.store2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SafeUpdater<S>(
    val mutex: Mutex,
    val initialized: Ref.BooleanRef,
    val data: Ref.ObjectRef<Any?>,
    val store: ClientConfig<S, *, *>
) {
    /**
     * Applies [transform] to the current data under the lock and saves the result when it
     * changed. Only allowed while initialization is still running.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateData(transform: AccountEvent?): S {
        return this.mutex.withLock {
            // Checked inside the lock, so an update racing with the end of initialization either
            // runs fully or fails.
            check(!this@SafeUpdater.initialized.element) { "InitializerApi.updateData should not be called after initialization is complete." }
            val next = (transform!! as suspend (Any?) -> Any?)(this@SafeUpdater.data.element)
            // Saving only on inequality skips a write when the transform returns an equal value.
            if (next != this@SafeUpdater.data.element) {
                // Save happens before the in-memory swap, so a failed save leaves data unchanged
                // and the exception propagates.
                this@SafeUpdater.store.save(next)
                this@SafeUpdater.data.element = next
            }
            this@SafeUpdater.data.element as S
        }
    }
}
