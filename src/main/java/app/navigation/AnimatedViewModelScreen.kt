/*
 * Supplies the body of the main navigation destination: it obtains a MainViewModel scoped to the
 * current ViewModelStoreOwner through a ViewModelInitializer given the enabled flag and the Koin
 * container, reads a PaywallRoute from Koin, and renders MainScreens.mainScreen. A callback kept
 * across recompositions sets the shared onDismiss state to true when the screen calls it, and that
 * is the only place this class writes it.
 */
package app.navigation

import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.initializer.ViewModelInitializer
import app.main.MainScreens
import app.ui.screen.MainViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing2.PaywallRoute
import app.compose.runtime.compose
import org.koin.core.Koin

class AnimatedViewModelScreen(
    val stateHolder: NavHostController,
    val args: Koin,
    val enabled: Boolean,
    val onDismiss: MutableState<Boolean>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val state = this.args
        val initializer = ViewModelInitializer(enabled, 1, state)
        composer.startReplaceableGroup(419377738)
        val owner = composer.compose { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factoryBuilder = InitializerViewModelFactoryBuilder()
        factoryBuilder.addInitializer(MainViewModel::class, initializer as CreationExtras.() -> MainViewModel)
        // The initializer runs only when the owner's store has no MainViewModel yet, so a later
        // change to enabled does not reach a view model that already exists.
        val viewModel = composer.compose {
            viewModel(MainViewModel::class, owner, null, factoryBuilder.build(),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
        } as MainViewModel
        composer.endReplaceableGroup()
        val paywallRoute = state.get<PaywallRoute>()
        composer.startReplaceGroup(-1700876916)
        // Remembering the callback in the composer's slots passes the same lambda instance on
        // every recomposition; Composer.Empty appears only on first composition, when it is
        // created and stored.
        var onRevealPresented = composer.rememberedValue()
        if (onRevealPresented === Composer.Empty) {
            // The screen calls this once its first load is done; it marks the graph's initial load.
            onRevealPresented = { onDismiss.value = true }
            composer.updateRememberedValue(onRevealPresented)
        }
        composer.endReplaceGroup()
        composer.compose {
            MainScreens.mainScreen(
                Modifier,
                stateHolder,
                viewModel,
                paywallRoute,
                onRevealPresented as () -> Unit,
            )
        }
    }
}
