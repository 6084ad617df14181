/*
 * Holds resume state for CancellationHandler.runSuspend: each resume stores the result, sets
 * label's sign bit, and calls runSuspend again with this object.
 */
package app.di2

import app.billing.CancellationHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    private val mgr: CancellationHandler,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        label = label or Int.MIN_VALUE
        return mgr.runSuspend(this)
    }
}
