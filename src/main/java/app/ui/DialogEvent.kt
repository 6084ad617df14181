package app.ui

/** What a screen's dialog slot holds: a dialog to show ([ShowDialogEvent]) or none. */
sealed interface DialogEvent

/** No dialog. */
object NoneAlert : DialogEvent
