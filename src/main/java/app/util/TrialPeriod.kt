package app.util

/** The callers in app.* name the trial length types from this package. */
typealias TrialPeriod = trial.TrialPeriod

typealias NoTrialPeriod = trial.TrialPeriodNone
