package app.state

import androidx.compose.runtime.MutableState

/** Clicking rating item [index]: the shared [selectedIndex] takes it. */
class SelectIndexAction(private val index: Int, private val selectedIndex: MutableState<Int>) : () -> Unit {
    /**
     * The index is set even when it is already selected, so a repeat tap keeps it.
     */
    override fun invoke() {
        selectedIndex.value = index
    }
}
