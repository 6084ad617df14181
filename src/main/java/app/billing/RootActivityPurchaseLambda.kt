package app.billing

import com.android.billingclient.api.b_2

import com.mirevex.argusvpn.feature.root.RootActivity

import purchase.LaunchParams

class RootActivityPurchaseLambda(
    val owner: BillingManager,
    val activityHandle: LaunchParams
) : suspend (b_2) -> Any? {

    override suspend fun invoke(client: b_2): Any? {
        // owner.activity must be a RootActivity; any other activity fails the cast.
        return client.c(owner.activity as RootActivity, activityHandle)
    }
}
