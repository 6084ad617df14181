package app.language

import app.auth.PushApi
import app.billing2.changeLanguage
import app.billing3.ProfileUtils
import app.profile.ProfileStore
import app.profile.updateState

class ProfileLanguageLoader(
    val clientRepository: PushApi,
    val profileState: ProfileStore
) : LanguageInteractor {
    /**
     * Retrieves the profile language.
     *
     * @param lang Default language tag
     * @return Language from the client repository for email logins, otherwise [lang]
     */
    override suspend fun loadProfileLanguage(lang: String): Result<String> {
        // Only email logins query the repository. Other logins succeed immediately with the given
        // tag.
        val result = if (ProfileUtils.isEmailLogin(profileState.getProfile())) {
            clientRepository.fetchConfig(lang)
        } else {
            Result.success(lang)
        }

        if (result.isSuccess) {
            // Safe to force-unwrap because isSuccess was just checked.
            val language = result.getOrNull()!!

            // The profile state is updated only on success. On failure it is left unchanged and
            // the failure is still returned.
            updateState(profileState, changeLanguage(language))
        }
        return result
    }
}
