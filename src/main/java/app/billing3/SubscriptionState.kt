package app.billing3

/**
 * Where the profile's subscription stands: active until a date, ended on a date, or inactive.
 */
sealed interface SubscriptionState
