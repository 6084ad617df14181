package app.billing2

import app.billing3.Product

/** The product in [state] whose id is the selected one; none when nothing matches. */
fun findSelectedItem(state: PaywallState): Product? =
    state.products.find { it.productId == state.selectedProductId }
