package app.initializer

import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.screen.MainViewModel
import app.ui.screen.ViewModelDependencies
import org.koin.core.Koin

/**
 * Builds the main screen's view model from the Koin-provided [ViewModelDependencies]; [enabled]
 * (the navigation graph's flag) becomes the view model's isPremium. Its one caller passes kind 1.
 */
class ViewModelInitializer(
    private val enabled: Boolean,
    private val kind: Int,
    private val koin: Koin,
) : (CreationExtras) -> MainViewModel {
    /**
     * The creation extras are not read; every dependency comes from Koin, and a missing
     * ViewModelDependencies definition throws here.
     */
    override fun invoke(extras: CreationExtras): MainViewModel {
        // This is resolved on each invoke, which the view model store calls only when it has no
        // instance yet.
        val deps = koin.get<ViewModelDependencies>()
        return MainViewModel(
            deps.pref,
            deps.vpnStatus,
            deps.profileState,
            deps.serversState,
            deps.invalidateServers,
            deps.invalidateSubscription,
            deps.updateProfile,
            deps.vpnManager,
            deps.urlOpener,
            deps.playerController,
            isPremium = enabled,
            deps.analyticsService,
            deps.configManager,
        )
    }
}
