/*
 * Turns a SubscriptionProduct into the Product that a paywall row displays. It works out the
 * billing period in whole months, builds a monthly, weekly or total price label, adds a full price
 * for multi-month periods, and adds trial text from the trial offer. The row's productId is
 * productKey's result, so selection and findSelectedItem compare by that key. It suspends because
 * getString and formatPeriodAsync load string resources.
 */
package app.billing2

import app.billing3.Product
import app.pricing.formatPrice
import app.resources.Res
import app.resources.priceMonthly
import app.resources.priceTotal
import app.resources.priceWeekly
import app.resources.trialSuffix
import app.ui2.formatPeriodAsync
import org.jetbrains.compose.resources.getString
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

// Moved out of AuthRepository's companion (app/ui4/AuthRepository.kt, left out), for the paywall's
// product list.

suspend fun buildSummaryText(product: SubscriptionProduct): Product {
    // Length of the billing period in whole months
    val months = when (val p = product.period) {
        is TrialPeriodDays -> p.x / 30
        is TrialPeriodWeeks -> p.x / 4
        is TrialPeriodMonths -> p.x
        is TrialPeriodYears -> p.x * 12
        // A product without a period gets 0 months and 0 weeks, so it falls through to the
        // total-price label.
        TrialPeriodNone -> 0
    }
    val weeks = (product.period as? TrialPeriodWeeks)?.x ?: 0
    val isMultiMonth = months > 1
    val currency = product.currency
    val micros = product.priceMicros
    // The division truncates: a 12-month price of 59_990_000 micros shows 4_999_166 per month.
    // Periods of 4 or more weeks count as months and take this branch. Only 1 to 3 weeks reach the
    // weekly label, which shows the full price. Periods of under 30 days give 0 months and show a
    // total.
    val formattedAmount = if (months > 0) {
        getString(Res.string.priceMonthly, formatPrice(micros / months, currency))
    } else if (weeks > 0) {
        getString(Res.string.priceWeekly, formatPrice(micros, currency))
    } else {
        getString(Res.string.priceTotal, formatPrice(micros, currency))
    }
    val productId = productKey(product)
    val periodText = product.period.formatPeriodAsync()
    // Only periods longer than one month get the full price as well, so a monthly row shows just
    // its monthly label.
    val formattedAmountWithPeriod = if (isMultiMonth) {
        formatPrice(micros, currency)
    } else {
        null
    }
    val trialPeriod = product.trialOffer?.period
    val offerText = product.trialOffer?.let { offer ->
        offer.period.formatPeriodAsync() + getString(Res.string.trialSuffix)
    }
    val isDefault = product.isDefault
    return Product(
        productId = productId,
        title = periodText,
        partPrice = formattedAmount,
        totalPrice = formattedAmountWithPeriod,
        trialPeriod = trialPeriod,
        trialDisclaimer = offerText,
        recommended = isDefault
    )
}
