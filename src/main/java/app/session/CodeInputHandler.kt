/*
 * Handles each text change in one cell of a multi-cell digit code entry. It clears the shared
 * error, writes an accepted value into the shared code list at its own index and moves focus
 * between neighbouring cells. It then enables the button only when every cell is non-blank.
 */
package app.session

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class CodeInputHandler(
    private val index: Int,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val errorMessage: MutableState<Any?>,
    private val code: MutableState<List<String>>,
    private val enabledButton: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        errorMessage.value = null
        // Only an empty input or a single digit is stored; focus then moves to the next or previous cell
        if (input.length <= 1) {
            var i = 0
            while (true) {
                if (i < input.length) {
                    // A non-digit ends the loop before anything is stored, so rejected input
                    // leaves the code list unchanged.
                    if (!Character.isDigit(input[i])) break
                    i++
                } else {
                    // The edited copy is assigned back as a new list instead of being changed in
                    // place.
                    val mutableList = code.value.toMutableList()
                    mutableList.set(index, input)
                    code.value = mutableList
                    // With four cells, a digit typed at index 1 moves focus to index 2, while one
                    // at index 3 keeps focus because there is no next cell.
                    if (input.length > 0 && index < code.value.size - 1) {
                        focusRequesters[index + 1].requestFocus()
                        break
                    } else if (input.length == 0 && index > 0) {
                        focusRequesters[index - 1].requestFocus()
                    }
                    break
                }
            }
        }
        // This runs for rejected input too, so the button always reflects the stored code.
        enabledButton.value = code.value.all { it.isNotBlank() }
    }
}
