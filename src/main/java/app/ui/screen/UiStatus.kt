/*
 * An immutable pairing of a status text with its start and end frame numbers.
 */
package app.ui.screen

data class UiStatus(
    val name: String,
    val startFrame: Int,
    val endFrame: Int
)
