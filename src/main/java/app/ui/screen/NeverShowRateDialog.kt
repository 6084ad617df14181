/*
 * Stores the string true under rate_dialog_never_show_again in the owner's preferences when
 * invoked.
 */
package app.ui.screen

import kotlinx.coroutines.CoroutineScope

class NeverShowRateDialog(private val owner: MainViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        owner.pref.putString("rate_dialog_never_show_again", true.toString())
    }
}
