/*
 * Fetches referral data after setting the initial-loading flag; success merges the response into
 * state, and failure is sent as an alert effect.
 */
package actions

class LoadReferralLambda(private val store: PromocodeViewModel) {
    suspend operator fun invoke() {
        store.updateState(SetInitialLoadingLambda())
        store.referralInteractor.fetchReferral().fold(
            onSuccess = { store.updateState(ApplyReferralInfoLambda(it)) },
            onFailure = { store.sendEffect(ErrorToStateLambda(it)) }
        )
    }
}
