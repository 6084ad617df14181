package trial

/**
 * A trial length as shown to the user: a count of days, weeks, months or years, or none.
 */
sealed interface TrialPeriod {
    companion object {
        /**
         * Always the single TrialPeriodNone, so it compares equal with ==.
         */
        val NONE: TrialPeriod
            get() = TrialPeriodNone
    }
}

/**
 * x counts the type's unit, so TrialPeriodWeeks(2) means two weeks.
 */
data class TrialPeriodDays(val x: Int) : TrialPeriod

data class TrialPeriodWeeks(val x: Int) : TrialPeriod

data class TrialPeriodMonths(val x: Int) : TrialPeriod

data class TrialPeriodYears(val x: Int) : TrialPeriod

data object TrialPeriodNone : TrialPeriod
