package delay

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.delay

/** Runs [action] once the given delay, in milliseconds, has passed; [delayState] holds the delay to use. */
class DelayedLoader(private val action: suspend () -> Unit) {
    val delayState = mutableIntStateOf(0)

    suspend fun load(delayMillis: Int) {
        // A delay of zero or less returns at once, so action runs straight away.
        delay(delayMillis.toLong())
        action()
    }
}
