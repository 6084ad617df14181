/*
 * Makes a profile loader callable as a suspend lambda that discards the loaded Result.
 */
package app.auth

import app.billing3.AuthState

interface SuspendRequestFunction : suspend () -> Unit {
    suspend fun loadClientProfile(): Result<AuthState>

    override suspend fun invoke() {
        loadClientProfile()
    }
}
