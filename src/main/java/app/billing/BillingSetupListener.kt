/*
 * Bridges BillingClient setup to a suspended coroutine: an OK setup resumes the continuation with
 * success, and any other response code resumes it with a failure carrying Play's debug message, so
 * the caller gets a Result instead of an exception.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BillingSetupListener(
    private val continuation: CancellableContinuation<Result<Unit>>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            continuation.resume(Result.success(Unit))
        } else {
            continuation.resume(
                Result.failure(
                    Exception(
                        "Error setting up billing: ${billingResult.debugMessage}"
                    )
                )
            )
        }
    }

    // A lost connection after setup has nothing to resume; the next action connects again.
    override fun onBillingServiceDisconnected() {
    }
}
