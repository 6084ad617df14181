/*
 * Backs the language picker: state starts with "en" selected among English and Russian, profile
 * updates are collected for the ViewModel's lifetime, and picking a different language sets
 * loading and starts a profile sync for that tag.
 */
package app.language

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.compose.bridge.ProfileCollector
import app.profile.ProfileStore
import kotlinx.coroutines.launch

/**
 * ViewModel for the language picker. Observes profile updates and
 * applies the language the user selects.
 */
class LanguageViewModel(
    val profileState: ProfileStore,
    val languageInteractor: LanguageInteractor
) : BaseViewModel<LanguageState, LanguageEvent, Unit>() {

    override fun createInitialState() =
        LanguageState(
            language = "en",
            loadingProfileLanguage = false,
            languages = listOf(Language.ENGLISH, Language.RUSSIAN)
        )

    init {
        viewModelScope.launch {
            profileState.profileState.collect(ProfileCollector(this@LanguageViewModel, 8))
        }
    }

    override suspend fun handleEvent(event: LanguageEvent) {

        // Picking the language already in state is ignored, so no loading flag or sync starts.
        if(event.langTag != state.value.language) {
            setLanguage(event.langTag)
        }
    }

    suspend fun setLanguage(languageTag: String) {
        updateState(StartLoadingLanguageAction())

        // launch returns at once, so setLanguage does not wait for the sync to finish.
        viewModelScope.launch(
            block = SyncProfileLanguageAction(this, languageTag)
        )
    }
}
