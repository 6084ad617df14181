package app.billing

import com.android.billingclient.api.b_2
import com.android.billingclient.api.j
import com.android.billingclient.api.k_2

import profileinstaller.TaggedDelegate

import kotlinx.coroutines.CompletableDeferred

class BillingQueryLambda(
    val queryParams: TaggedDelegate
) : suspend (b_2) -> j? {

    override suspend fun invoke(client: b_2): j? {
        val deferred = CompletableDeferred<k_2>()
        // Listener variant 9 completes the deferred with the query result.
        val listener = TaggedDelegate(9, '\u0000')
        listener.payload = deferred
        client.d(queryParams, listener)
        // Only the first result is returned, null when the query returns none.
        return deferred.await().b.firstOrNull() as j?
    }
}
