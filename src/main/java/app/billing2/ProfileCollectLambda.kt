/*
 * Loads product names and the product list in parallel and sorts the products in the order of the
 * names. It then picks the selected product id and writes the result into the view model state. If
 * loading fails, it sends an error effect instead.
 */
package app.billing2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfileCollectLambda(
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both async calls start before either await, so the two IO loads overlap.
        val productNamesDeferred = scope.async(Dispatchers.IO) {
            FetchNamesLambda(viewModel).invoke()
        }
        val productsResultDeferred = scope.async(Dispatchers.IO) {
            LoadProductsAsyncLambda(viewModel).invoke()
        }
        val names = productNamesDeferred.await()
        val result = productsResultDeferred.await()
        // A failed result passes through map unchanged and reaches onFailure below.
        val sortedList = result.map { list ->
            list.sortedWith(ProductOrder(names))
        }
        sortedList
            .onSuccess { products ->
                // Fallback id, only computed when the current selection is not found
                val firstProductId = { defaultProductKey(products) }
                val currentSelectedId = viewModel.state.value.selectedProductId
                // Keeps the productId of the product whose key matches the current selection. A
                // null selection or no match falls back to defaultProductKey.
                val displayName = currentSelectedId?.let { key ->
                    products.find { product ->
                        productKey(product) == key
                    }?.productId
                } ?: firstProductId.invoke() as String
                viewModel.updateState(MapProductsLambda(products, displayName))
            }
            .onFailure { error ->
                viewModel.sendEffect(ErrorToShowErrorLambda(error))
            }
    }
}
