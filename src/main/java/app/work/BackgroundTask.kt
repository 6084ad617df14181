package app.work

/** Work that CancellationHandler's kind 4 takes from the service locator and runs. */
interface BackgroundTask {
    /**
     * Suspending, so it runs inside the caller's coroutine.
     */
    suspend fun run()
}
