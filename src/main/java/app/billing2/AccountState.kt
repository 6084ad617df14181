package app.billing2

/** What the paywall screen tells its view model ([ProductSelected] is the fourth). */
sealed interface AccountState

/** The screen asks for the products. */
data object PromocodeTextEvent : AccountState

/** The pay button was pressed. */
data object SubscriptionAction : AccountState

/** The paywall was left without buying. */
data object SubscriptionClose : AccountState
