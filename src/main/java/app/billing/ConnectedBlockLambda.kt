/*
 * Binds a suspend block with a BillingClient receiver to one client; invoke runs it there.
 */
package app.billing

import com.android.billingclient.api.BillingClient

class ConnectedBlockLambda(
    private val block: suspend BillingClient.() -> Any?,
    private val client: BillingClient
) {
    suspend operator fun invoke(): Any? {
        return block(client)
    }
}
