package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.initializer.ViewModelInitializer
import app.main.MainScreens
import app.ui.screen.MainViewModel
import app.ui.screen.ScreenCallback
import app.util.get
import app.compose.material.o_2
import app.compose.material.y0_2
import w7.f0_2
import w7.l

/**
 * Composable content for the main screen route; the ViewModel is scoped to the current
 * ViewModelStoreOwner, so it survives recomposition.
 */
class AnimatedViewModelScreen(
    val stateHolder: f0_2,
    val args: qi.c_2,
    val enabled: Boolean,
    val onDismiss: y0_2<Boolean>,
) : Function4<v.f_2, l, o_2, Int, Unit> {
    override fun invoke(scope: v.f_2, entry: l, composer: o_2, changed: Int) {
        val state = this.args
        val initializer = ViewModelInitializer(enabled, 1, state)
        composer.R(419377738)
        // Without an owner there is nowhere to keep the ViewModel, so composition fails here
        // rather than building an unscoped one.
        val owner = i5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factoryBuilder = pd.c_2(20, 0.toByte())
        factoryBuilder.i(MainViewModel::class, initializer)
        val viewModel = p8.a_2.z(
            MainViewModel::class,
            owner,
            factoryBuilder.j(),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else h5.a_2.b,
            composer,
        ) as MainViewModel
        composer.p(false)
        val paywallRoute = state.get()
        composer.Q(-1700876916)
        // The callback is remembered once per composition slot, so the same instance is passed on
        // every recomposition and only the first onDismiss is captured.
        var onRevealPresented = composer.G()
        if (onRevealPresented === s0.l.a) {
            onRevealPresented = ScreenCallback(28, onDismiss)
            composer.a0(onRevealPresented)
        }
        composer.p(false)
        MainScreens.mainScreen(
            null,
            stateHolder,
            viewModel,
            paywallRoute,
            onRevealPresented as () -> Unit,
            composer,
            29248,
        )
    }
}
