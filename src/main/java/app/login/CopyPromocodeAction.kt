package app.login

import app.billing3.ProfileData
import app.billing3.ProfileUtils
import logging.ErrorReporter

/**
 * Registers this device's push token for the profile that just signed in, as sign-up does; a
 * missing push token does not fail sign-in.
 */
internal class CopyPromocodeAction(
    private val owner: SignInInteractor,
    private val profile: ProfileData,
) {
    /**
     * registerToken runs only when a token arrives, with the profile's language; a failure is
     * reported and sign-in goes on.
     */
    suspend operator fun invoke() {
        owner.pushManager.fetchToken()
            .onSuccess { token ->
                owner.clientRepository.registerToken(
                    pushToken = token,
                    language = ProfileUtils.languageOf(profile)
                )
            }
            .onFailure { ErrorReporter.report(it, tag = "SignInInteractor") { "Failed to get push token" } }
    }
}
