/*
 * Keeps the locals that ClientConfig.process needs across suspensions, including a key, a stream,
 * a snapshot, a SafeUpdater and an iterator. It also keeps the resumption value and a state label.
 * Each resume re-enters process with this object, so process reads its progress back from these
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store2

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
    val owner: ClientConfig<Any, Any, Any?>,
    completion: Continuation<*>
) : ContinuationImpl(completion as Continuation<in Any?>) {
    var store: ClientConfig<*, *, *>? = null
    var key: Any? = null
    var stream: Serializable? = null
    var snapshot: Any? = null
    var updater: SafeUpdater<*>? = null
    var iterator: Iterator<*>? = null
    var value: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // value receives the Result wrapper itself, not its contents.
        this.value = result
        // The sign bit marks a resumption, so process() reuses this continuation.
        this.state = this.state or Int.MIN_VALUE
        return this.owner.process(this)
    }
}
