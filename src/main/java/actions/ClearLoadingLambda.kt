package actions

/**
 * Resets the loading flag set by SetLoadingLambda.
 */
class ClearLoadingLambda {
    suspend operator fun invoke(state: ReferralState): ReferralState =
        state.copy(loading = false)
}
