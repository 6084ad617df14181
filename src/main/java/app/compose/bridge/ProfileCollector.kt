package app.compose.bridge

import app.billing3.AuthState
import app.billing3.ProfileData
import app.language.LanguageFromStateAction
import app.language.LanguageStateLambda
import app.language.LanguageViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies each emitted profile's language into the language screen's state. [kind] is the branch
 * the caller picks; the language screen (8) is the one caller.
 */
class ProfileCollector(
    private val viewModel: LanguageViewModel,
    private val kind: Int,
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // A signed-in profile and a signed-out one keep the language in different classes.
        if (value is ProfileData) {
            // A signed-in profile is passed whole to LanguageFromStateAction.
            viewModel.updateState(LanguageFromStateAction(value))
        } else {
            // Anything that is not ProfileData, a ProfileEmpty included, goes to
            // LanguageStateLambda.
            viewModel.updateState(LanguageStateLambda(value))
        }
    }
}
