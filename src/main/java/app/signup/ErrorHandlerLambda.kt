package app.signup

import app.login.ValidationException

internal class ErrorHandlerLambda(
    private val store: SignUpViewModel,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        // Reset loading state on error
        store.updateState(ClearStateLambda())

        // No error message for ValidationException
        if (error !is ValidationException) {
            // Validation errors produce no message event.
            store.sendEffect(ErrorMessageLambda(error))
        }
    }
}
