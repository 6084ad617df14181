/*
 * Resolves the given string resource and returns a state copy with that text as errorMessage and
 * hasError set.
 */
package app.state

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal final class `ErrorMessageLoader`(private val dispatcher: StringResource) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        val message = getString(dispatcher)
        return state.copy(errorMessage = message, hasError = true)
    }
}
