/*
 * Composes one of several screens from a single class. It picks the screen by kind and reads three
 * untyped slots whose meaning depends on that kind. The primary constructor takes the kind
 * directly. The secondary constructors fix kind 2 (profile card) and kind 6 (status card). invoke
 * casts the slots back and composes the screen through the compose extension, except for kind 1,
 * which calls LabeledSection with the composer directly.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import account.AccountViewModel
import account.NavigationAction
import androidx.navigation.NavHostController as ActionCallbacks
import analytics.AnalyticsTracker
import app.billing2.PaywallRoute
import app.billing3.ProfileData
import app.compose.runtime.compose
import app.deeplink.DeepLinkRouter
import app.onboarding2.OnboardingViewModel
import app.session.SessionViewModel
import app.settings2.ReceiverInvoker
import app.signup.SignUpViewModel
import app.ui.ButtonComponents
import app.ui2.LinkScreenContent
import app.ui2.ProfileCard
import app.ui3.OnboardingScreen
import app.ui3.PaywallScreen
import app.ui4.LinkAnalyticsScreen
import app.ui4.showConfirmScreen
import app.ui4.showStatusCard
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

class RouteContentLambda(
    private val modifier: Modifier,
    private val navController: Any?,
    private val argument: Any?,
    private val viewModel: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Stores the navigation controller in the navController slot and the profile in argument, so
     * branch 2 reads them in that crossed order.
     */
    constructor(
        modifier: Modifier,
        profile: ProfileData,
        navController: ActionCallbacks,
        paywallNavigator: PaywallRoute,
        changed: Int
    ) : this(modifier, navController, profile, paywallNavigator, changed, 2)
    /**
     * Puts the label string in the navController slot, onBack in argument and onMenuClick in
     * viewModel, matching the casts in branch 6.
     */
    internal constructor(
        label: String,
        onBack: ReceiverInvoker,
        onMenuClick: NavigationAction,
        modifier: Modifier,
        changed: Int
    ) : this(modifier, label, onBack, onMenuClick, changed, 6)
    override fun invoke(composer: Composer?, i: Int) {
        // Each branch casts the slots to the types its screen needs; a wrong kind for the stored
        // values fails with ClassCastException.
        // The screens are built in source form under other names; each branch composes its own.
        when (kind) {
            0 -> composer!!.compose {
                OnboardingScreen(modifier, navController as ActionCallbacks, argument as Koin, viewModel as AnalyticsTracker)
            }
            1 -> {
                // Unlike the other branches, this passes the composer itself, with the stored
                // changed flags forced to include bit 0 through updateChangedFlags; the leading
                // and trailing slots may hold null.
                ButtonComponents.LabeledSection(
                    modifier = modifier,
                    label = navController as String,
                    leading = argument as ((Composer, Int) -> Unit)?,
                    trailing = viewModel as ((Composer, Int) -> Unit)?,
                    composer = composer!!,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            // ComposeText.ProfileSection here is the profile card (ProfileData and the paywall route).
            2 -> composer!!.compose {
                ProfileCard(modifier, argument as ProfileData, navController as ActionCallbacks, viewModel as PaywallRoute)
            }
            // ErrorReporter.DeepLinkScreen is the settings screen; its paywall route comes from
            // Koin, as the settings route's does.
            3 -> composer!!.compose {
                // The paywall route is fetched from Koin's global context on each composition, so
                // Koin must already be started or the lookup throws.
                PaywallScreen(
                    modifier,
                    navController as ActionCallbacks,
                    argument as DeepLinkRouter,
                    viewModel as OnboardingViewModel,
                    GlobalContext.get().get<PaywallRoute>(),
                )
            }
            4 -> composer!!.compose {
                LinkAnalyticsScreen(modifier, navController as ActionCallbacks, argument as DeepLinkRouter, viewModel as AnalyticsTracker)
            }
            // AuthRepository.ConfirmLogout is the account screen.
            5 -> composer!!.compose {
                showConfirmScreen(modifier, navController as ActionCallbacks, argument as AccountViewModel, viewModel as SessionViewModel)
            }
            // AuthRepository.AuthTopBar is the account screen's bar.
            6 -> composer!!.compose {
                showStatusCard(navController as String, argument as ReceiverInvoker, viewModel as NavigationAction, modifier)
            }
            else -> composer!!.compose {
                // Any kind outside 0 to 6 lands here and composes the link screen content with a
                // SignUpViewModel.
                LinkScreenContent(modifier, navController as ActionCallbacks, argument as DeepLinkRouter, viewModel as SignUpViewModel)
            }
        }
    }
}
