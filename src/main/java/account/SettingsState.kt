package account

/**
 * The account screen's state. The fields are named as the screen reads them
 * (settings2/AboutScreenContent, SettingsRowContent); the constructor order follows that reading.
 */
internal data class SettingsState(
    val summary: String,
    val showExtraAction: Boolean,
    val toggleChecked: Boolean,
    val actionEnabled: Boolean,
    val isLoading: Boolean,
)
