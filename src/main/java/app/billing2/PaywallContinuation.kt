/*
 * Coroutine continuation for SubscriptionViewModel.handleAction: on resumption it stores the
 * result, sets the highest bit of label while keeping the others, and re-enters handleAction with
 * itself.
 */
package app.billing2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaywallContinuation(
    private val viewModel: SubscriptionViewModel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var state: SubscriptionViewModel? = null
    var result: Any? = null
    var owner: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return SubscriptionViewModel.handleAction(viewModel, null, this)
    }
}
