/*
 * Reducer that clears the loading flag and keeps all other fields.
 */
package actions

class ClearLoadingLambda : suspend (ReferralState) -> ReferralState {
    override suspend fun invoke(state: ReferralState): ReferralState =
        state.copy(loading = false)
}
