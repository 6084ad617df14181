/*
 * Requests focus on the first code cell only when the flag is set; an empty requester list makes
 * first() throw.
 */
package app.session

import androidx.compose.ui.focus.FocusRequester

class FocusFirstRequester(
    private val requestFocus: Boolean,
    private val focusRequesters: ArrayList<FocusRequester>,
) {
    fun run() {
        if (requestFocus) {
            focusRequesters.first().requestFocus()
        }
    }
}
