package app.pricing

import java.text.NumberFormat
import java.util.Currency

/** A Play price in micros (millionths of a unit) as the default locale writes it in [currency]. */
fun formatPrice(micros: Long, currency: String): String {
    val format = NumberFormat.getCurrencyInstance()
    // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, such
    // as "usd".
    format.currency = Currency.getInstance(currency)
    // 4_990_000 micros is 4.99, written as "$4.99" in an en-US locale with USD.
    return format.format(micros / 1_000_000.0)
}
