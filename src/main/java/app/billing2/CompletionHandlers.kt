package app.billing2

import android.os.Handler
import kotlinx.coroutines.Deferred
import java.util.concurrent.CompletableFuture

// Two kotlinx-coroutines completion handlers that SwitchFunction carries (5 and 6); the library keeps
// both private, so they are written here with its public members.

/**
 * HandlerContext.scheduleResumeAfterDelay's cancellation handler: takes the pending resume [block]
 * off the handler. The cause is not needed.
 */
internal fun onResumeCancelled(handler: Handler, block: Runnable, cause: Throwable?) {
    // Removing the runnable keeps the handler from resuming a continuation that was cancelled.
    handler.removeCallbacks(block)
}

/**
 * Deferred.asCompletableFuture's completion handler: completes [future] with the deferred's value,
 * or exceptionally with its failure.
 */
internal fun completeFromDeferred(future: CompletableFuture<Any?>, deferred: Deferred<Any?>, cause: Throwable?) {
    try {
        // getCompleted throws the deferred's failure, and the catch turns it into exceptional
        // completion of the future.
        future.complete(deferred.getCompleted())
    } catch (t: Throwable) {
        future.completeExceptionally(t)
    }
}
