package logging

import io.github.aakira.napier.Napier

/** A plain log line, handed to Napier like the app's other log calls. */
object AppLogger {
    /**
     * Logged at INFO level, with no tag and no throwable.
     */
    fun log(message: String) = Napier.i(message)
}
