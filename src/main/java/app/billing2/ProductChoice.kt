package app.billing2

// Moved out of ComposeText (offerTokenOrProductId) and SwitchLambda (branch 12), both left out, for
// the paywall's product list.

/** The key a product is selected by: its trial offer's token, else its id. */
fun productKey(selected: SubscriptionProduct): String {
    // A product with a trial offer is keyed by its offer token, not its product id.
    return selected.trialOffer?.offerToken ?: selected.productId
}

// Prefers the product marked default, else the first; an empty list gives null.
fun defaultProductKey(products: List<SubscriptionProduct>): String? = products.let {
    (it.firstOrNull { it.isDefault } ?: it.firstOrNull())?.let { product -> productKey(product) }
}

/** Orders products as the backend's product names list them (the list's order, by product id). */
class ProductOrder(private val names: List<String>) : Comparator<SubscriptionProduct> {
    /**
     * indexOf gives -1 for an id not in names, so unlisted products sort ahead of all listed ones.
     */
    override fun compare(a: SubscriptionProduct, b: SubscriptionProduct): Int =
        names.indexOf(a.productId).compareTo(names.indexOf(b.productId))
}
