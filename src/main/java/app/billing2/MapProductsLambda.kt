/*
 * Marks products as loaded, replaces each product with its buildSummaryText, and stores title as
 * selectedProductId.
 */
package app.billing2

class MapProductsLambda(
    private val products: List<SubscriptionProduct>,
    private val title: String
) : suspend (PaywallState) -> PaywallState {
    override suspend fun invoke(p: PaywallState): PaywallState {
        return p.copy(
            isProductsLoaded = true,
            products = products.map { buildSummaryText(it) },
            selectedProductId = title
        )
    }
}
