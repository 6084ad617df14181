package app.deleteaccount

import app.deleteaccount.DeleteAccountState as LoginAction

// Maps a state to its copy with loading set (the compiled copyWith's mask 7 keeps the first three).
internal class MapStateLambda : suspend (LoginAction) -> LoginAction {

    override suspend fun invoke(value: LoginAction): LoginAction {
        return value.copy(
            loading = true
        )
    }
}
