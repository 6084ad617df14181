package app.ui.screen

/** A step of the main screen's work that runs once, suspending; invoke returns its result, if any. */
interface SuspendAction {
    /**
     * Callers cast the result; steps with nothing to return give null.
     */
    suspend fun invoke(): Any?
}
