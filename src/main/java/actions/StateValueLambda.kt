/*
 * Reads the current referral code from the view model state and wraps it in CopyText.
 */
package actions

class StateValueLambda(
    private val store: PromocodeViewModel,
) : suspend () -> AccountScope {
    override suspend fun invoke() : AccountScope {
        val code = store.state.value.referralCode
        return CopyText(code)
    }
}
