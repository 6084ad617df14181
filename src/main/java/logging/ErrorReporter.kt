package logging

import io.github.aakira.napier.Napier

/** Logs a failure that the caller recovers from, with its tag and a message. */
object ErrorReporter {
    /**
     * The message lambda is evaluated on every call, before Napier sees it.
     */
    fun report(throwable: Throwable, tag: String, message: () -> String) {
        Napier.e(message(), throwable, tag)
    }
}
