package app.auth

/**
 * Lets a named type stand in for a no-argument suspending request.
 */
interface SuspendRequestFunction : suspend () -> Unit
