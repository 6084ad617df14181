package app.deleteaccount

// Maps a state to the copy made by LoginAction.copyWith.
class MapStateLambda : suspend (LoginAction) -> LoginAction {

    override suspend fun invoke(value: LoginAction): LoginAction {
        // Positional arguments depend on copyWith's parameter order, so reordering that signature
        // silently changes this mapping.
        return LoginAction.copyWith(
            value,
            null, null, false, true, 7
        )
    }
}
