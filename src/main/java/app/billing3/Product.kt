/*
 * Data for one product offer: prices, optional trial period and disclaimers, and a recommended
 * flag.
 */
package app.billing3

import app.util.TrialPeriod

data class Product(
    val productId: String,
    val title: String,
    val partPrice: String,
    val totalPrice: String?,
    val saveDisclaimer: String? = null,
    val trialPeriod: TrialPeriod?,
    val trialDisclaimer: String?,
    val recommended: Boolean,
)
