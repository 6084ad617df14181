/*
 * Immutable paywall UI state; updates are new copies made with copy(), as the transforms do.
 */
package app.billing2

import app.billing3.Product
import app.util.TrialPeriod

data class PaywallState(
    val isProductsLoaded: Boolean,
    val products: List<Product>,
    val selectedProductId: String?,
    val purchaseInProgress: Boolean,
    val promoTrialPeriod: TrialPeriod
)
