/*
 * Holds the locals of a suspended SubscriptionViewModel.onPayClicked call across suspension
 * points. On resume, invokeSuspend stores the result, sets the sign bit of flags, and calls
 * onPayClicked again with this object.
 */
package app.billing2

import app.billing3.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation: resumes [SubscriptionViewModel.onPayClicked]. */
class HandleIntentContinuation(
    private val viewModel: SubscriptionViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var productId: String? = null
    var product: Product? = null
    var signature: Any? = null
    var result: Any? = null
    var flags = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.flags = this.flags or Int.MIN_VALUE
        return viewModel.onPayClicked(this)
    }
}
