/*
 * Continuation for MainViewModel.checkRateDialog. It keeps the resume result and label, plus owner
 * and step, across suspension, and resumes by calling checkRateDialog with itself.
 */
package app.ui.screen

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetConfigContinuation(
    private val mainViewModel: MainViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var owner: MainViewModel? = null
    var step: Int = 0

    var result: Result<Any?>? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return mainViewModel.checkRateDialog(this)
    }
}
