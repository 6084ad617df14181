/*
 * Suspend block taking a coroutine scope that runs sync on owner.invalidateServersInteractor.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal class WorkerLambda(private val owner: SignInInteractor) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.invalidateServersInteractor.sync()
    }

}
