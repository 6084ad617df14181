package actions

class LoadReferralLambda(private val store: PromocodeViewModel) {
    suspend operator fun invoke() {
        store.reduce(SetInitialLoadingLambda())
        // SetInitialLoadingLambda is reduced first, so the flag is set even when the fetch fails.
        store.referralInteractor.fetchReferral().fold(
            onSuccess = { store.reduce(ApplyReferralInfoLambda(it)) },
            onFailure = { store.emit(ErrorToStateLambda(it)) }
        )
    }
}
