/*
 * Resumes the owner's loadClientProfile after a suspension, storing the resumed result and
 * flagging state before calling back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReferralBalanceContinuation(val owner: ProfileLoaderImpl, completion: Continuation<Any?>) :
        ContinuationImpl(completion) {
    var api: ProfileLoaderImpl? = null

    var result: Result<Any?> = Result.success(null)

    var state = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Flags the call as resumed from this continuation
        this.state = this.state or Integer.MIN_VALUE
        // Whatever loadClientProfile returns, including the suspension marker, goes back to the
        // coroutine machinery unchanged.
        return this.owner.loadClientProfile(this)
    }
}
