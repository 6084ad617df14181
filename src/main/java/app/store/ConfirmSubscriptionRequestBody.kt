package app.store

import kotlinx.serialization.Serializable

/**
 * Sent as product_id, package_name, purchase_token and transaction_id by its serializer.
 */
@Serializable(with = ConfirmSubscriptionRequestBodySerializer::class)
data class ConfirmSubscriptionRequestBody(
    val productId: String,
    val packageName: String,
    val purchaseToken: String,
    val transactionId: String
)
