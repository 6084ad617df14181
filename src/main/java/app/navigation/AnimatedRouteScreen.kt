/*
 * Supplies the body of a navigation destination as a function of the animated scope, back stack
 * entry, composer and change flags, and picks one of two screens by kind. Both branches read the
 * ViewModelStoreOwner from composition and build an initializer factory for one view model type.
 * They get that view model scoped to the owner, then pass it with the NavHostController and
 * DeepLinkRouter to a screen function.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.deeplink.DeepLinkRouter
import app.onboarding2.OnboardingViewModel
import app.signup.SignUpViewModel
import app.ui2.ComposeHelpers
import app.ui3.PaywallScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing2.PaywallRoute
import app.compose.runtime.compose
import org.koin.core.Koin

class AnimatedRouteScreen(
    val stateHolder: NavHostController,
    val content: DeepLinkRouter,
    val args: Koin,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Only kind 0 leads to the paywall screen with an OnboardingViewModel; every other value,
        // negatives included, goes to the sign-up screen.
        when (kind) {
            0 -> {
                val args = this.args
                val factory = ViewModelFactoryLambda(args, 4)
                p3.startReplaceableGroup(419377738)
                // Fails fast with IllegalStateException when no LocalViewModelStoreOwner is
                // provided, since the view model would have no store to live in.
                val viewModel = p3.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(OnboardingViewModel::class, factory as CreationExtras.() -> OnboardingViewModel)
                val state = p3.compose {
                    // viewModel returns the instance already held in the owner's store for this
                    // class and null key, so the initializer runs only on first creation; owners
                    // with default extras pass them to it, others pass CreationExtras.Empty.
                    viewModel(OnboardingViewModel::class, viewModel, null, factoryBuilder.build(),
                    if (viewModel is HasDefaultViewModelProviderFactory) viewModel.defaultViewModelCreationExtras else CreationExtras.Empty)
                } as OnboardingViewModel
                p3.endReplaceableGroup()
                // The PaywallRoute is looked up in the Koin container each time this branch runs,
                // so Koin must hold a definition for it or the lookup throws.
                val paywallRoute = args.get<PaywallRoute>()
                p3.compose {
                    PaywallScreen(
                        null,
                        stateHolder,
                        content,
                        state,
                        paywallRoute,
                    )
                }
            }
            else -> {
                val factory = ViewModelFactoryLambda(this.args, 11)
                p3.startReplaceableGroup(419377738)
                val viewModel = p3.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(SignUpViewModel::class, factory as CreationExtras.() -> SignUpViewModel)
                val state = p3.compose {
                    // Same lookup as the onboarding branch but keyed on SignUpViewModel, so the
                    // two branches keep separate instances in one store.
                    viewModel(SignUpViewModel::class, viewModel, null, factoryBuilder.build(),
                    if (viewModel is HasDefaultViewModelProviderFactory) viewModel.defaultViewModelCreationExtras else CreationExtras.Empty)
                } as SignUpViewModel
                p3.endReplaceableGroup()
                p3.compose {
                    ComposeHelpers.signUpScreen(
                        stateHolder,
                        content,
                        state,
                    )
                }
            }
        }
    }
}
