package subscription.viewmodel

import app.device.Environment

/** The debug panel: the environment in use and whether a switch is in progress. */
data class SubscriptionState(
    val status: Environment,
    val isLoading: Boolean,
)
