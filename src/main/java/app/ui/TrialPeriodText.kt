/*
 * Turns a TrialPeriod into a localised phrase. The count picks the plural form of the unit's
 * string and is also its format argument, so TrialPeriodWeeks with x = 2 gives the weeks entry's
 * form for 2.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.util.TrialPeriod
import org.jetbrains.compose.resources.pluralStringResource
import resources.PluralTable
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

/** A trial's length in words, as formatPeriodAsync (app/ui2/PeriodParser.kt) gives it outside composition. */
@Composable
fun trialPeriodText(period: TrialPeriod): String = when (period) {
    is TrialPeriodDays -> pluralStringResource(PluralTable.days, period.x, period.x)
    is TrialPeriodWeeks -> pluralStringResource(PluralTable.weeks, period.x, period.x)
    is TrialPeriodMonths -> pluralStringResource(PluralTable.months, period.x, period.x)
    is TrialPeriodYears -> pluralStringResource(PluralTable.years, period.x, period.x)
    // No trial gives an empty string.
    TrialPeriodNone -> ""
}
