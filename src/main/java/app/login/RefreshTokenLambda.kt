/*
 * Suspend block taking a coroutine scope that runs sync on owner.invalidateSubscriptionInteractor.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal class RefreshTokenLambda(private val owner: SignInInteractor) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.invalidateSubscriptionInteractor.sync()
    }

}
