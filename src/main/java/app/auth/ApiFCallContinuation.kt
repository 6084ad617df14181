@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State machine for one suspended PushApi.getStatus call; it re-enters getStatus with itself to
 * resume.
 */
class ApiFCallContinuation(
    val api: PushApi,
    completion: ContinuationImpl,
) : ContinuationImpl(completion = completion) {
    var result: Result<Any?> = Result.success(null)
    var state = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Flags the call as resumed from this continuation
        state = state or Int.MIN_VALUE
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends too.
        val outcome = api.getStatus(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Hands the finished value back boxed as a Result
        return Result.success(outcome)
    }
}
