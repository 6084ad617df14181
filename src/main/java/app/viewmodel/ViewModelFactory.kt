/*
 * Builds a view model picked by an integer: 0 gives ReferralViewModel, and any other value gives
 * SettingsViewModel.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.ui.SettingsViewModel

class ViewModelFactory(val kind: Int) : ViewModelProvider.Factory {
    /**
     * The result is cast to T without checking modelClass, so kind alone decides which view model
     * comes back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> ReferralViewModel()
            else -> SettingsViewModel()
        } as T
}
