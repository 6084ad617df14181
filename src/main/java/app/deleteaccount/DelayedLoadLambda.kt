package app.deleteaccount

import delay.DelayedLoader
import kotlinx.coroutines.CoroutineScope

// Calls the loader with its current delay value.
class DelayedLoadLambda(val loader: DelayedLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Reads the delay at invocation time, so later changes to delayState apply to the next
        // call.
        val delay = loader.delayState.intValue
        loader.load(delay)
    }
}
