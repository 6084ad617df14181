package app.deleteaccount

/** Actions of the delete-account screen. */
internal sealed interface DeleteAccountAction

/** Sends the deletion request with the entered reason. */
internal object AccountUiState : DeleteAccountAction

/** Checks the entered reason before the confirmation. */
internal object LoadingEvent : DeleteAccountAction
