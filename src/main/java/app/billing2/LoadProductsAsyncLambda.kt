/*
 * Loads the product list. If fetchProductList throws, it sends a ShowError effect and returns that
 * failure. An inner failed Result is unwrapped into the outer failure without sending any effect.
 */
package app.billing2

class LoadProductsAsyncLambda(
    private val viewModel: SubscriptionViewModel
) : suspend () -> Result<List<SubscriptionProduct>> {
    override suspend fun invoke(): Result<List<SubscriptionProduct>> {
        return runCatching {
            viewModel.billingManager.fetchProductList()
        }.also { result ->
            result.onFailure { error ->
                viewModel.sendEffect(ExceptionToShowErrorLambda(error))
            }
        }.mapCatching { it.getOrThrow() }
    }
}
