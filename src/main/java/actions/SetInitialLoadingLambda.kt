/*
 * Reducer that sets the initial-loading flag, applied before the referral fetch.
 */
package actions

class SetInitialLoadingLambda : suspend (ReferralState) -> ReferralState {
    override suspend fun invoke(state: ReferralState): ReferralState =
        state.copy(initialLoading = true)
}
