/*
 * Carries one purchase's token, product id, package, order id, acknowledgement flag and state;
 * SuccessResult wraps it.
 */
package app.billing3

data class Purchase2(
    val purchaseToken: String,
    val productId: String,
    val packageName: String,
    val isAcknowledged: Boolean,
    val orderId: String,
    val purchaseState: PurchaseState,
) {
    override fun toString(): String =
        "Purchase(token=$purchaseToken, productId=$productId, packageName=$packageName, acknowledged=$isAcknowledged, orderId=" +
            "$orderId, state=$purchaseState)"
}
