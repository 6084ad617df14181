/*
 * Fetches product names, or an empty list on failure, and strips a trailing ".name" from each, so
 * "pro.name" becomes "pro".
 */
package app.billing2

class FetchNamesLambda(
    private val viewModel: SubscriptionViewModel
) : suspend () -> List<String> {
    override suspend fun invoke(): List<String> {
        return viewModel.billingRepository.fetchProductNames()
            .getOrElse { emptyList<String>() }
            .map { name -> name.removeSuffix(".name") }
    }
}
