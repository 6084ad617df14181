/*
 * A failed PurchaseResult that carries only a message and prints as Error(message=...).
 */
package app.billing3

data class ErrorResult(
    val message: String
) : PurchaseResult {
    override fun toString(): String = "Error(message=$message)"
}
