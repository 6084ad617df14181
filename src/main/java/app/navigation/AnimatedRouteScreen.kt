package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.deeplink.DeepLinkRouter
import app.onboarding2.OnboardingViewModel
import app.signup.SignUpViewModel
import app.ui2.ComposeHelpers
import app.ui3.AppHelpers
import app.util.get
import app.compose.material.o_2
import w7.f0_2
import w7.l

/**
 * Route content for two destinations chosen by kind: 0 shows onboarding, any other value shows
 * sign-up.
 */
class AnimatedRouteScreen(
    val stateHolder: f0_2,
    val content: DeepLinkRouter,
    val args: qi.c_2,
    val kind: Int,
) : Function4<v.f_2, l, o_2, Int, Unit> {
    override fun invoke(p1: v.f_2, p2: l, p3: o_2, p4: Int) {
        when (kind) {
            0 -> {
                val args = this.args
                val factory = ViewModelFactoryLambda(args, 4)
                p3.R(419377738)
                // Despite the name, this is the ViewModelStoreOwner; a missing owner throws
                // instead of creating an unscoped ViewModel.
                val viewModel = i5.b_2.a(p3)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factoryBuilder = pd.c_2(20, 0.toByte())
                // The builder registers a single initializer, so the factory can only create
                // OnboardingViewModel.
                factoryBuilder.i(OnboardingViewModel::class, factory)
                val state = p8.a_2.z(
                    OnboardingViewModel::class,
                    viewModel,
                    factoryBuilder.j(),
                    if (viewModel is HasDefaultViewModelProviderFactory) viewModel.defaultViewModelCreationExtras else h5.a_2.b,
                    p3,
                ) as OnboardingViewModel
                p3.p(false)
                // The route is read from the same args that seeded the ViewModel factory, so both
                // see one source.
                val paywallRoute = args.get()
                AppHelpers.onboardingScreen(
                    null,
                    stateHolder,
                    content,
                    state,
                    paywallRoute,
                    p3,
                    37440,
                )
            }
            else -> {
                // Same lookup as the onboarding branch, but the factory lambda variant 11 builds
                // SignUpViewModel instead.
                val factory = ViewModelFactoryLambda(this.args, 11)
                p3.R(419377738)
                // Both branches need an owner; the lookup is repeated because each branch builds a
                // different ViewModel type.
                val viewModel = i5.b_2.a(p3)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factoryBuilder = pd.c_2(20, 0.toByte())
                factoryBuilder.i(SignUpViewModel::class, factory)
                val state = p8.a_2.z(
                    SignUpViewModel::class,
                    viewModel,
                    factoryBuilder.j(),
                    if (viewModel is HasDefaultViewModelProviderFactory) viewModel.defaultViewModelCreationExtras else h5.a_2.b,
                    p3,
                ) as SignUpViewModel
                p3.p(false)
                ComposeHelpers.signUpScreen(
                    stateHolder,
                    content,
                    state,
                    p3,
                    584,
                )
            }
        }
    }
}
