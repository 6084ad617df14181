package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import com.mirevex.argusvpn.feature.root.RootActivity

class RootActivityPurchaseLambda(
    val owner: BillingManager,
    val activityHandle: BillingFlowParams
) : suspend (BillingClient) -> Any? {

    override suspend fun invoke(client: BillingClient): Any? {
        // owner.activityProvider must be a RootActivity; any other activity fails the cast.
        return client.launchBillingFlow(owner.activityProvider as RootActivity, activityHandle)
    }
}
