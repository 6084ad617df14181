/*
 * Immutable snapshot of the referral screen that reducers replace through copy; loading and
 * initialLoading are set independently.
 */
package actions

import app.referral.model.Product

data class ReferralState(
    val referralCode: String,
    val balance: Int,
    val products: List<Product>,
    val tariff: String,
    val shareDescription: String,
    val additionalCondition: String,
    val referralUrl: String,
    val email: String,
    val loading: Boolean,
    val initialLoading: Boolean
)
