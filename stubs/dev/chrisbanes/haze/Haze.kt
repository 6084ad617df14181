// Stands in for Haze (dev.chrisbanes.haze), the glass-blur library behind the screens' top bars,
// which no registry here serves: the state the bar and the content under it share, and the two
// modifiers that mark them. No blur is drawn; the bar shows over the content as it is.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier

/** What a blurred bar ([hazeChild]) and the content it blurs ([haze]) share. */
class HazeState

/** Marks the content that [state]'s bars blur. */
fun Modifier.haze(state: HazeState): Modifier = this

/** Marks a bar drawn over [state]'s content. */
fun Modifier.hazeChild(state: HazeState): Modifier = this
