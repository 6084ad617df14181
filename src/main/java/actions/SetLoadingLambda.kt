package actions

/**
 * Sets the loading flag; ClearLoadingLambda resets it afterwards.
 */
class SetLoadingLambda {
    suspend operator fun invoke(state: ReferralState): ReferralState =
        state.copy(loading = true)
}
