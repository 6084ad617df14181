package app.util

import app.billing3.WelcomeTrial
import app.billing3.WelcomeTrialInterval
import trial.TrialPeriodDays
import trial.TrialPeriodMonths
import trial.TrialPeriodNone
import trial.TrialPeriodWeeks
import trial.TrialPeriodYears

/** The callers in app.* name the trial length types from this package. */
typealias TrialPeriod = trial.TrialPeriod

/**
 * The type of the value returned when there is no trial.
 */
typealias NoTrialPeriod = trial.TrialPeriodNone

/** The trial that the backend grants, as the length shown to the user; no trial gives none. */
fun toTrialPeriod(welcomeTrial: WelcomeTrial?): TrialPeriod = when (welcomeTrial?.interval) {
    // A non-null interval implies welcomeTrial is non-null, so count is read directly. count is
    // passed on unchecked, so a count of 0 still gives a period.
    WelcomeTrialInterval.Day -> TrialPeriodDays(welcomeTrial.count)
    WelcomeTrialInterval.Week -> TrialPeriodWeeks(welcomeTrial.count)
    WelcomeTrialInterval.Month -> TrialPeriodMonths(welcomeTrial.count)
    WelcomeTrialInterval.Year -> TrialPeriodYears(welcomeTrial.count)
    // Reached when welcomeTrial is null.
    null -> TrialPeriodNone
}
