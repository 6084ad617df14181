package app.ui2

import app.util.TrialPeriod
import org.jetbrains.compose.resources.getPluralString
import resources.PluralTable
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

// Moved out of ComposeHelpers.kt (left out), so that the billing code can parse Play's ISO periods
// and the paywall can name them.
fun String.parsePeriod(): TrialPeriod {
    // Strings without "P", or ending in an unlisted unit, give TrialPeriodNone.
    var period: TrialPeriod = TrialPeriodNone
    if (contains("P")) {
        // Only the character right after the first is read as the count, so "P7D" gives
        // TrialPeriodDays(7). A non-digit there gives 0.
        val value = this[1].digitToIntOrNull() ?: 0
        // Check the time unit
        if (endsWith("D")) period = TrialPeriodDays(value)
        else if (endsWith("W")) period = TrialPeriodWeeks(value)
        else if (endsWith("M")) period = TrialPeriodMonths(value)
        else if (endsWith("Y")) period = TrialPeriodYears(value)
    }
    return period
}

/**
 * The suspending twin of formatPeriodText, for use outside composition. It uses the same plural
 * keys, so both give the same text; e.g. "P1W" parsed, then formatted, gives the one-week form.
 */
suspend fun TrialPeriod.formatPeriodAsync(): String {
    val currentPeriod = when (this) {
        is TrialPeriodDays -> getPluralString(PluralTable.days, x, x)
        is TrialPeriodWeeks -> getPluralString(PluralTable.weeks, x, x)
        is TrialPeriodMonths -> getPluralString(PluralTable.months, x, x)
        is TrialPeriodYears -> getPluralString(PluralTable.years, x, x)
        TrialPeriodNone -> ""
    }

    return currentPeriod

}
