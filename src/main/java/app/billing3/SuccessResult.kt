/*
 * A successful PurchaseResult that wraps the resulting Purchase2.
 */
package app.billing3

data class SuccessResult(
    val purchase: Purchase2
) : PurchaseResult {
    override fun toString(): String = "Success(purchase=$purchase)"
}
