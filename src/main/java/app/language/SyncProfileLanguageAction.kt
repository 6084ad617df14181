/*
 * Loads the profile language through the view model's interactor, cast to ProfileLanguageLoader,
 * then clears loadingProfileLanguage once the load finishes.
 */
package app.language

import kotlinx.coroutines.CoroutineScope

class SyncProfileLanguageAction(
    private val viewModel: LanguageViewModel,
    private val languageTag: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = viewModel.languageInteractor as ProfileLanguageLoader
        val result = interactor.loadProfileLanguage(languageTag)

        // Both branches clear the flag, so loading never stays set after this call, and the
        // failure itself is not passed on.
        result.fold(
            onSuccess = {
                viewModel.updateState {
                    it.copy(loadingProfileLanguage = false)
                }
            },
            onFailure = {
                viewModel.updateState {
                    it.copy(loadingProfileLanguage = false)
                }
            }
        )
    }
}
