package logging

import io.github.aakira.napier.Napier

/**
 * The app's log calls, handed to Napier and so to every registered antilog (AntilogTree writes
 * INFO and above to the log file).
 */
object Logger {
    /**
     * A null throwable logs only the message. The tag is passed last, as Napier's overloads
     * expect.
     */
    fun info(tag: String, message: String, throwable: Throwable?) = Napier.i(message, throwable, tag)

    fun error(tag: String, message: String, throwable: Throwable?) = Napier.e(message, throwable, tag)
}
