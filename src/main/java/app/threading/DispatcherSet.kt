/*
 * Wraps two executor services in SerialExecutor instances and offers a static check that the
 * caller is on a background thread. The background and lightweight dispatchers share the first
 * service, and the blocking dispatcher uses the second.
 */
package app.threading

import com.google.android.gms.tasks.Tasks
import app.compose.bridge.ThreadCheckTask
import java.util.concurrent.ExecutorService

public class DispatcherSet(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    public val backgroundDispatcher = SerialExecutor(backgroundExecutorService)

    /**
     * Built on the same service as backgroundDispatcher, so work from both reaches one executor.
     */
    public val lightweightDispatcher = SerialExecutor(backgroundExecutorService)

    init {
        Tasks.forResult<Any?>(null)
    }

    public val blockingDispatcher = SerialExecutor(blockingExecutorService)

    public companion object {

        @JvmStatic
        public fun verifyBackgroundThread() {
            // backgroundMessage builds its text only when invoked, so it names the thread current
            // at that moment.
            ThreadGuard.check(ThreadCheckTask(10), ThreadViolationMessage.backgroundMessage)
        }
    }
}
