package app.login

/** Fetches a Google ID token for the backend's Google login; GoogleIdTokenFetcher is the one implementation. */
interface GoogleAuthManager {
    /**
     * Failures come back in the Result, so callers check it rather than catch.
     */
    suspend fun fetchIdToken(): Result<String>
}
