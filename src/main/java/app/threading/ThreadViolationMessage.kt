/*
 * Builds thread-violation messages that name the current thread at the moment they are invoked.
 */
package app.threading

internal enum class ThreadViolationMessage : () -> String {

    blockingMessage,

    mainThreadMessage,

    backgroundMessage;

    override fun invoke(): String {
        // Branches on ordinal, so reordering the constants changes each one's text; ordinal 2 gets
        // the background text.
        return when (ordinal) {
            0 -> "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
            1 -> "Must not be called on a main thread, was called on ${Thread.currentThread().name}."
            else ->
                "Must be called on a background thread, was called on ${Thread.currentThread().name}."
        }
    }
}
