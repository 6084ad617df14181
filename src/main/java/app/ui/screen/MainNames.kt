package app.ui.screen

/** The effect of a rating of three or less, under the name EmptySuspendAction gives it. */
typealias CooldownDelay = NavigateToRateApp

/** The rate dialog's close, under the name ViewModelActionCallback sends it. */
typealias CloseAction = RateDialogDismissed

/** ViewModelActionCallback's other event; the view model has no branch for it. */
object FlowScope : MainEvent

/** The value noOpSuspend returns. */
object ClientConfig

/** NoOpSuspendLambda2's value: no error action. */
enum class ReportErrorAction { NONE }
