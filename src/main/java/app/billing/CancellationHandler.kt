/*
 * Packs several single-purpose callbacks into one function object; the kind fixed at construction
 * picks the cast and action invoke applies, so target, and often value, must have the matching
 * type or invoke throws ClassCastException.
 */
package app.billing

import app.di.ServiceLocator
import app.state.ToggleState
import app.work.BackgroundTask
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import okhttp3.internal.connection.RealCall
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Runs one of several small callbacks, selected by [kind], against [target]
class CancellationHandler(
    private val kind: Int,
    private var target: Any?
) : (Any?) -> Any? {

    /**
     * Kind 5 with no target only checks that value is a Boolean.
     */
    constructor() : this(5, null)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (target as BillingClient).endConnection()

            1 -> (target as DisposableHandle).dispose()

            2 -> {
                // A null cause is ignored; otherwise the job is cancelled with only the cause's
                // message, not the cause itself.
                val cause = value as Throwable?
                if (cause != null) {
                    (target as CompletableJob).cancel(CancellationException(cause.message))
                }
            }

            3 -> (target as RealCall).cancel()

            4 -> {
                // Returns runSuspend's result, or the suspension marker if it suspends, instead of
                // Unit.
                @Suppress("UNCHECKED_CAST")
                return ::runSuspend.startCoroutineUninterceptedOrReturn(value as Continuation<Unit>)
            }

            else -> {
                val enabled = value as Boolean
                (target as ToggleState?)?.enabled = enabled
            }
        }
        return Unit
    }

    suspend fun runSuspend() {
        val locator = target as ServiceLocator
        val task: BackgroundTask = locator.get(null, BackgroundTask::class, null)
        task.run()
    }
}
