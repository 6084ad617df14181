/*
 * Builds a Play ProductDetails from hand-written JSON and checks that
 * BillingSupport.toSubscriptionOffers keeps one SubscriptionProduct for each base plan that has a
 * base offer, attaching a free-trial offer where one exists. The month plan gets its one-week
 * zero-price trial. The year plan's paid half-price offer is not taken as a trial. The week plan
 * has only a trial offer, so it is dropped.
 */
package app.billing

import android.app.Application
import app.billing2.SubscriptionProduct
import app.billing2.TrialOffer
import com.android.billingclient.api.ProductDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trial.TrialPeriodMonths
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

/** The paywall's plans come from Play's offers: one per base plan, with its free-trial offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionOffersTest {
    /**
     * Builds a pricing phase in Play's JSON form. priceAmountMicros counts millionths of the
     * currency, so 4_990_000 is 4.99 EUR. These tests use count 1 for a one-time opening phase and
     * 0 for the regular phase.
     */
    private fun phase(period: String, micros: Long, count: Int) =
        """{"formattedPrice":"","priceAmountMicros":$micros,"priceCurrencyCode":"EUR","billingPeriod":"$period","billingCycleCount":$count,"recurrenceMode":1}"""

    /**
     * An offer without an offerId is the plan's base offer, and its token becomes plan-base. For
     * example, month-base is the id the expected month product carries.
     */
    private fun offer(plan: String, offerId: String?, tags: String, vararg phases: String) =
        """{"basePlanId":"$plan",${offerId?.let { "\"offerId\":\"$it\"," } ?: ""}"offerIdToken":"$plan-${offerId ?: "base"}",""" +
            """"pricingPhases":[${phases.joinToString(",")}],"offerTags":[$tags]}"""

    @Test
    fun baseOfferPerPlanWithZeroPriceTrial() {
        val json = """{"productId":"argus","type":"subs","title":"","name":"","description":"","subscriptionOfferDetails":[""" +
            listOf(
                offer("month", null, "\"default\"", phase("P1M", 4_990_000, 0)),
                offer("month", "trial", "", phase("P1W", 0, 1), phase("P1M", 4_990_000, 0)),
                offer("year", null, "\"recommended\"", phase("P1Y", 39_990_000, 0)),
                // A discount that is not free is no trial; a plan without a base offer is left out.
                offer("year", "half", "", phase("P1Y", 19_990_000, 1), phase("P1Y", 39_990_000, 0)),
                offer("week", "trial", "", phase("P3D", 0, 1), phase("P1W", 990_000, 0)),
            ).joinToString(",") + "]}"
        // ProductDetails has no public constructor that takes JSON, so its declared String
        // constructor is reached by reflection.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true

        val products = BillingSupport.toSubscriptionOffers(constructor.newInstance(json))

        // Expected results: month at 4.99 billed P1M and year at 39.99 billed P1Y. The flag pair
        // is false,true for the month plan tagged default and true,false for the year plan tagged
        // recommended.
        assertEquals(
            listOf(
                SubscriptionProduct("month", "month-base", TrialPeriodMonths(1), 4_990_000, "EUR", false, true,
                    TrialOffer("month-trial", TrialPeriodWeeks(1))),
                SubscriptionProduct("year", "year-base", TrialPeriodYears(1), 39_990_000, "EUR", true, false, null),
            ),
            products
        )
    }
}
