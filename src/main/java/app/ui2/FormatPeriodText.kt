package app.ui2

import androidx.compose.runtime.Composable
import app.util.TrialPeriod
import org.jetbrains.compose.resources.pluralStringResource
import resources.PluralTable
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

// Moved out of ComposeHelpers.kt (left out): the trial's length in words, as the sign-in screen's
// promo names it.
@Composable
fun TrialPeriod.formatPeriodText(): String {

	// Each count is passed twice, once to pick the plural form and once as the format argument;
	// e.g. x = 3 fills the "other" form with 3.
	val currentPeriod = when (this) {
		is TrialPeriodDays -> pluralStringResource(PluralTable.days, x, x)
		is TrialPeriodWeeks -> pluralStringResource(PluralTable.weeks, x, x)
		is TrialPeriodMonths -> pluralStringResource(PluralTable.months, x, x)
		is TrialPeriodYears -> pluralStringResource(PluralTable.years, x, x)
		TrialPeriodNone -> ""
	}

	return currentPeriod
}
