/*
 * Gets a user profile, by password login or by email alone, and on success stores it and runs
 * three follow-up actions on the IO dispatcher. Both methods return the repository's Result once
 * every follow-up has finished.
 */
package app.login

import app.auth.PushApi
import app.billing3.ProfileData as UserProfile
import app.profile.ProfileStore
import app.push.PushManager
import app.servers.ServerSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import subscription.data.SubscriptionSyncAction

class SignInInteractor(
    private val authRepository: AuthRepository,
    val clientRepository: PushApi,
    private val profileState: ProfileStore,
    val invalidateSubscriptionInteractor: SubscriptionSyncAction,
    val invalidateServersInteractor: ServerSync,
    val pushManager: PushManager
) {
    /**
     * A failed login returns at once with no profile stored and no follow-ups run.
     */
    suspend fun signIn(email: String, password: String): Result<UserProfile> {
        val result = authRepository.login(email, password)
        if (result.isSuccess) {
            val loginResult = result.getOrThrow()

            // The profile is set before any follow-up action is launched.
            profileState.setProfile(loginResult)

            // Refresh dependent data in parallel once the profile is stored
            withContext(Dispatchers.IO) {
                // If any action throws, awaitAll cancels the others and the exception leaves this
                // method instead of a Result.
                listOf(
                    async { RefreshTokenLambda(this@SignInInteractor)(this) },
                    async { WorkerLambda(this@SignInInteractor)(this) },
                    async { CopyPromocodeAction(this@SignInInteractor, loginResult)() },
                ).awaitAll()
            }
        }
        return result
    }

    /**
     * Same flow as signIn, but the profile comes from fetchUser given only the email.
     */
    suspend fun sendEmailCode(email: String): Result<UserProfile> {
        val result = authRepository.fetchUser(email)
        if (result.isSuccess) {
            val loginResult = result.getOrThrow()

            profileState.setProfile(loginResult)

            withContext(Dispatchers.IO) {
                listOf(
                    async { RefreshTokenLambda(this@SignInInteractor)(this) },
                    async { WorkerLambda(this@SignInInteractor)(this) },
                    async { CopyPromocodeAction(this@SignInInteractor, loginResult)() },
                ).awaitAll()
            }
        }
        // Returns the fetchUser Result itself; the follow-up actions add nothing to it.
        return result
    }
}
