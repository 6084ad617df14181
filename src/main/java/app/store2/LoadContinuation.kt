/*
 * Holds the suspended frame of ClientConfig.load between suspensions. Its fields keep the store,
 * the last resumption result and a state label. Each resume hands control back to load together
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadContinuation(
    val owner: ClientConfig<Any, *, *>,
    completion: Continuation<*>
) : ContinuationImpl(completion as Continuation<in Any?>) {
    var store: ClientConfig<*, *, *>? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * The Result wrapper itself is stored, not its unwrapped value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so load() reuses this continuation.
        this.state = this.state or Int.MIN_VALUE
        return this.owner.load(this)
    }
}
