/*
 * Keeps the locals of SafeUpdater.updateData across suspensions: the transform, the current and
 * next data, the data holder, the store and the resumption result, along with a state label. On
 * resume it calls updateData through a two-argument reference and passes null as the transform.
 * The label and these fields then carry the call forward from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class UpdateDataContinuation(
    val updater: SafeUpdater<*>,
    completion: Continuation<*>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var transform: Any? = null
    var current: Any? = null
    var next: Any? = null
    var holder: Ref.ObjectRef<*>? = null
    var store: ClientConfig<*, *, *>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so updateData() reuses this continuation.
        this.state = this.state or Int.MIN_VALUE
        // Re-enters updateData with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        val updateData = this.updater::updateData as (AccountEvent?, Continuation<Any?>) -> Any?
        return updateData(null, this)
    }
}
