/*
 * Wraps PushApi calls that send and verify an email code; a successful verification also updates
 * the shared ProfileStore.
 */
package app.session

import app.auth.PushApi
import app.billing3.AuthState
import app.billing3.ProfileData
import app.billing3.ProfileEmpty
import app.profile.ProfileStore

class ConfirmEmailUseCase(
    private val repository: PushApi,
    private val profileState: ProfileStore,
) {
    suspend fun sendCode(email: String): Result<Unit> {
        return repository.deleteTag(email)
    }

    suspend fun verifyCode(email: String, code: Int): Result<Unit> {
        val result = repository.setPriority(email, code)
        if (result.isSuccess) {
            // Only a successful result touches the profile: ProfileData is copied with an empty
            // status, and ProfileEmpty is stored back unchanged. The repository's Result is
            // returned either way.
            val newProfile: AuthState = when (val oldProfile = profileState.profile) {
                is ProfileData -> oldProfile.copy(status = "")
                is ProfileEmpty -> oldProfile
            }
            profileState.profile = newProfile
        }
        return result
    }
}
