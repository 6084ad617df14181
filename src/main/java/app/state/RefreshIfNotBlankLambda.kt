/*
 * Scrolls to the end, maxValue, when the held text is not blank; blank or whitespace-only text
 * leaves the scroll unchanged.
 */
package app.state

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

internal class RefreshIfNotBlankLambda(private val settingsStateHolder: ScrollState, private val accountHolder: State<RateAppState>) {
    suspend operator fun invoke() {
        if (!accountHolder.value.text.isBlank()) settingsStateHolder.scrollTo(settingsStateHolder.maxValue)
    }
}
