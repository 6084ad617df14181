package app.runtime

import io.ktor.client.plugins.logging.Logger
import java.lang.reflect.Method

/**
 * Ktor's logcat logger for ServiceFactory kind 9 (the library's own one is private to its file):
 * logs through [method] (Log.i) under Ktor's tag, or through [fallback] when there is no method or
 * the call fails.
 */
internal class LogMethodHolder : Logger {
    lateinit var fallback: Logger
    var method: Method? = null

    override fun log(message: String) {
        // fallback is lateinit, so it must be set before the first message that has no method or
        // whose call fails.
        val method = method ?: return fallback.log(message)
        try {
            // The receiver is null because the method is static, and it is called as (tag,
            // message).
            method.invoke(null, "Ktor Client", message)
        } catch (_: Throwable) {
            fallback.log(message)
        }
    }
}
