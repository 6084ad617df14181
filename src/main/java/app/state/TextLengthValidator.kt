/*
 * Checks typed text against a length limit: rejected text leaves the old text and sets a localized
 * error, and accepted text replaces it.
 */
package app.state

import app.resources.Res
import app.resources.errorLength
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal final class `TextLengthValidator`(private val input: Intent2) {
    public suspend operator fun invoke(state: RateAppState): RateAppState {
        // Any intent other than InputText throws ClassCastException here.
        val inputText: InputText = this.input as InputText
        // Texts longer than 500 characters are rejected with an error message.
        if (inputText.text.length > 500) {
            // A 501-character text lands here, while exactly 500 characters goes to the else
            // branch.
            val font: StringResource = Res.string.errorLength
            val message = getString(font)
            return state.copy(errorMessage = message, hasError = true)
        } else {
            // errorMessage keeps its previous value, and only hasError is reset.
            return state.copy(text = inputText.text, hasError = false)
        }
    }
}
