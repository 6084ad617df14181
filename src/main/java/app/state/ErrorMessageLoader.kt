package app.state

import app.strings.StringResource
import app.ui2.ComposeText

/**
 * Reducer that resolves a string resource into an error message.
 */
internal final class `ErrorMessageLoader`(private val dispatcher: StringResource) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        val message = ComposeText.resolve(dispatcher)
        // Sets hasError so the message is shown; loading is left untouched.
        return state.copy(errorMessage = message, hasError = true)
    }
}
