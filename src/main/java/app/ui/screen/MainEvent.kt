package app.ui.screen

/**
 * Events of the main screen. Plain interface, because the Java events (SelectServerEvent,
 * AppRateEvent, UpdateProgressEvent) implement it too.
 */
interface MainEvent

/** Queued once on init; runs the initial load. */
object ScreenViewModel : MainEvent

/**
 * Events without data are objects, so one instance is shared by every send and compared by
 * identity.
 */
object ConnectButtonClicked : MainEvent

object ConnectRequested : MainEvent

object DisconnectRequested : MainEvent

object PremiumClicked : MainEvent

object SettingsClicked : MainEvent

object ReferralClicked : MainEvent

object SelectServerClicked : MainEvent

object ServerSelectorShown : MainEvent

object RateDialogDismissed : MainEvent

object CheckNetwork : MainEvent

/** Sent when a connection is up; the view model checks the network then. */
object ConnectionSucceededEvent : MainEvent
