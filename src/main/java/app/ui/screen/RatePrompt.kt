package app.ui.screen

import app.prefs.PrefValues
import kotlinx.datetime.Clock

/** Records one showing of the rate dialog: when it was shown and how many times so far. */
internal fun launchRatePrompt(viewModel: MainViewModel, showsCount: Int) {
    PrefValues.putLong(viewModel.pref, "rate_dialog_last_shown_at_ms", Clock.System.now().toEpochMilliseconds())
    // showsCount is the count before this showing, and it is stored as a string.
    viewModel.pref.putString("rate_dialog_shows_count", (showsCount + 1).toString())
}
