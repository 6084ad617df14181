/*
 * Keeps the delete-account state in BaseViewModel and turns each action into state updates and
 * one-shot effects. InputText stores the typed text and flags it when it is shorter than 20
 * characters. LoadingEvent blocks empty text and emits LogOutEvent only when no error is set.
 * AccountUiState sends the text through the interactor and reports the outcome.
 */
package app.deleteaccount

import app.base.BaseViewModel
import app.resources.Res
import app.resources.deleteAccountInputError
import org.jetbrains.compose.resources.getString

internal class DeleteAccountViewModel(
    private val interactor: DeleteAccountInteractor
) : BaseViewModel<DeleteAccountState, DeleteAccountAction, AccountEvent>() {

    override fun createInitialState(): DeleteAccountState {
        return DeleteAccountState(
            text = "",
            errorMessage = "",
            hasError = false,
            loading = false
        )
    }

    override suspend fun handleEvent(action: DeleteAccountAction) {
        when (action) {
            AccountUiState -> {
                updateState(MapStateLambda())
                val error = interactor.deleteAccount(state.value.text).exceptionOrNull()
                if (error == null) {
                    sendEffect { DeleteAccountEvent }
                } else {
                    // A failure with no message yields an alert with empty text.
                    sendEffect { ShowErrorAlert(error.message ?: "") }
                }
                // Loading is cleared after either outcome, once the effect has been sent.
                updateState { it.copy(loading = false) }
            }
            LoadingEvent -> {
                if (state.value.text.length == 0) {
                    updateState {
                        it.copy(
                            errorMessage = getString(Res.string.deleteAccountInputError),
                            hasError = true
                        )
                    }
                    return
                }
                // Text of 1 to 19 characters already has hasError set by InputText, so nothing is
                // sent; 25 characters emits LogOutEvent.
                if (!state.value.hasError) {
                    sendEffect { LogOutEvent }
                }
            }
            is InputText -> {
                // The text is stored even when it is too short, so the field keeps what was typed.
                updateState {
                    // The entered text must be at least 20 characters long
                    if (action.text.length >= 20) {
                        it.copy(
                            text = action.text,
                            hasError = false
                        )
                    } else {
                        it.copy(
                            text = action.text,
                            errorMessage = getString(Res.string.deleteAccountInputError),
                            hasError = true
                        )
                    }
                }
            }
        }
    }

}
