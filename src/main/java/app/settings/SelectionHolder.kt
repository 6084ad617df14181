package app.settings

import app.device.SelectableOption

/**
 * What ScreenContentLambda2 kind 3 reads to mark a list's selected option. No file in the tree makes
 * one.
 */
interface SelectionHolder {
    val uiState: SelectionState
}

interface SelectionState {
    /**
     * Null means no option of the list is marked as selected.
     */
    val selected: SelectableOption?
}
