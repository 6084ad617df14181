package app.store

import kotlinx.serialization.Serializable

/**
 * Field names form the JSON keys, so renaming a property changes the request format.
 */
@Serializable
data class ConfirmSubscriptionRequestBody(
    val productId: String,
    val packageName: String,
    val purchaseToken: String,
    val transactionId: String
)
