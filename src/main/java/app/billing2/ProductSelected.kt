/*
 * Account state carrying the id of the product the user chose.
 */
package app.billing2

data class ProductSelected( val productId: String) : AccountState
