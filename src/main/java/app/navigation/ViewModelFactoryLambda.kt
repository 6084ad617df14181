/*
 * Maps an integer kind, fixed when the lambda is built, to one ViewModel type and resolves that
 * type from the Koin container on each call. Whether the result is a new or a shared instance
 * depends on that type's Koin definition.
 */
package app.navigation

import androidx.lifecycle.viewmodel.CreationExtras
import account.AccountViewModel
import app.billing2.SubscriptionViewModel as BillingSubscriptionViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.language.LanguageViewModel
import app.login.LoginViewModel
import app.onboarding2.OnboardingViewModel
import app.paywall.PaywallPresenter
import app.proxy.ui.SplitAppsViewModel
import app.session.SessionViewModel
import app.signup.SignUpViewModel
import app.state.MainViewModel
import actions.PromocodeViewModel
import org.koin.core.Koin
import subscription.viewmodel.SubscriptionViewModel

// Resolves the ViewModel for a route from Koin.
class ViewModelFactoryLambda(
    private val koin: Koin,
    private val kind: Int
) : (CreationExtras) -> Any {
    /**
     * extras is never read, so no creation data such as a SavedStateHandle reaches the resolved
     * instance.
     */
    override fun invoke(extras: CreationExtras): Any {
        return when (kind) {
            0 -> koin.get<SessionViewModel>()

            1 -> koin.get<SubscriptionViewModel>()

            2 -> koin.get<MainViewModel>()

            3 -> koin.get<DeleteAccountViewModel>()

            4 -> koin.get<OnboardingViewModel>()

            5 -> koin.get<PromocodeViewModel>()

            6 -> koin.get<PaywallPresenter>()

            7 -> koin.get<SplitAppsViewModel>()

            8 -> koin.get<AccountViewModel>()

            // Kind 9 resolves the same SessionViewModel type as kind 0.
            9 -> koin.get<SessionViewModel>()

            10 -> koin.get<LoginViewModel>()

            11 -> koin.get<SignUpViewModel>()

            // Any kind outside 0 to 12 falls through to the billing SubscriptionViewModel instead
            // of failing.
            12 -> koin.get<LanguageViewModel>()

            else -> koin.get<BillingSubscriptionViewModel>()
        }
    }
}
