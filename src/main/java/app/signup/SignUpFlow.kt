/*
 * Registers an account and, on success, stores the returned profile. It then refreshes the
 * subscription, the server list and the push-token registration concurrently. It returns the
 * registration result as it came from the repository.
 */
package app.signup

import app.billing3.AuthState
import app.billing3.ProfileUtils
import app.auth.PushApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import app.push.PushManager
import app.servers.ServerSync
import subscription.data.SubscriptionSyncAction
import app.profile.ProfileStore

class SignUpFlow(
  private val signUpRepository: RegistrationRepository,
  private val clientRepository: PushApi,
  private val profileState: ProfileStore,
  private val invalidateSubscriptionInteractor: SubscriptionSyncAction,
  private val invalidateServersInteractor: ServerSync,
  private val pushManager: PushManager
) {

  suspend fun signUp(
    email: String,
    password: String,
    phone: String,
    referralCode: String,
    repeatPassword: String
  ): Result<AuthState> {
    val signUpResult = signUpRepository.register(
      email, password, phone, referralCode, repeatPassword
    )
    if (signUpResult.isSuccess) {
      val profile = signUpResult.getOrThrow()
      // The profile is set before any refresh starts, so every sync call runs after it is stored.
      profileState.setProfile(profile)
      // Refresh subscription, servers and the push token registration in parallel
      withContext(Dispatchers.IO) {
        // signUp does not return until all three jobs finish. A failed token fetch is only
        // reported, but an exception thrown by either sync or by registerToken cancels the
        // remaining jobs and propagates out of signUp.
        awaitAll(
          async { invalidateSubscriptionInteractor.sync() },
          async { invalidateServersInteractor.sync() },
          async {
            pushManager.fetchToken()
              .onSuccess { token ->
                clientRepository.registerToken(
                  pushToken = token,
                  language = ProfileUtils.languageOf(profile)
                )
              }
              .onFailure {
                ErrorReporter.report(it, tag = "SignUpInteractorImpl") { "Failed to get push token" }
              }
          }
        )
      }
    }
    // On failed registration this returns the failure without storing a profile or running any
    // refresh.
    return signUpResult
  }
}
