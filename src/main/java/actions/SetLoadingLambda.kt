/*
 * Reducer that sets loading to true; ClearLoadingLambda resets it.
 */
package actions

class SetLoadingLambda : suspend (ReferralState) -> ReferralState {
    override suspend fun invoke(state: ReferralState): ReferralState =
        state.copy(loading = true)
}
