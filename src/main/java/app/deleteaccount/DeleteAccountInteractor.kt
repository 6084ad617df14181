/*
 * Forwards the text to PushApi.sendEvent and returns its Result unchanged.
 */
package app.deleteaccount

import app.auth.PushApi

internal class DeleteAccountInteractor(
    private val repository: PushApi
) {
    suspend fun deleteAccount(text: String): Result<Unit> {
        return repository.sendEvent(text)
    }
}
