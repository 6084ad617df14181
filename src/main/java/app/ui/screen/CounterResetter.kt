/*
 * After a one-second delay, sets the shared output state to zero.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState

internal suspend fun CounterResetter(output: MutableState<Any?>) {

    kotlinx.coroutines.delay(1000L)
    output.value = 0
}
