package app.billing3

data class Purchase2(
    val token: String,
    val productId: String,
    val packageName: String,
    val acknowledged: Boolean,
    val orderId: String,
    val state: PurchaseState,
) {
    /**
     * Printed as "Purchase"; the token and orderId appear in full.
     */
    override fun toString(): String =
        "Purchase(token=$token, productId=$productId, packageName=$packageName, acknowledged=$acknowledged, orderId=" +
            "$orderId, state=$state)"
}
