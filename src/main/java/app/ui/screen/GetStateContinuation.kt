/*
 * Continuation for MainViewModel.processEvent. It holds viewModel, state, tag and name as saved
 * values alongside result and label.
 */
package app.ui.screen

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetStateContinuation(
    private val mainViewModel: MainViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var viewModel: MainViewModel? = null
    var state: MainEvent? = null
    var tag: String? = null
    var name: String? = null

    var result: Result<Any?>? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // A null event is passed on resume, so the fields of this continuation are the only data
        // it carries back in.
        return mainViewModel.processEvent(null as MainEvent?, this)
    }
}
