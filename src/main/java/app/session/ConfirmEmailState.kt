/*
 * Immutable snapshot of a countdown, a screen-visibility flag and a trial period.
 */
package app.session

import app.util.TrialPeriod

data class ConfirmEmailState(
    val countdown: Long,
    val showScreen: Boolean,
    val welcomeTrialPeriod: TrialPeriod
)
