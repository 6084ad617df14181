package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import account.AccountViewModel
import account.NavigationAction
import app.actions.ActionCallbacks
import analytics.AnalyticsTracker
import app.auth.AuthRepository
import app.billing2.PaywallRoute
import app.billing3.ProfileData
import app.deeplink.DeepLinkRouter
import app.error.ErrorReporter
import app.onboarding2.OnboardingViewModel
import app.session.SessionViewModel
import app.settings2.ReceiverInvoker
import app.signup.SignUpViewModel
import app.ui.ButtonComponents
import app.ui2.ComposeHelpers
import app.ui2.ComposeText
import app.ui3.AppHelpers
import app.ui4.UrlUtils
import org.koin.core.Koin

/**
 * One class serves several composable screens; kind decides how the three untyped slots are cast.
 */
class RouteContentLambda(
    private val modifier: Modifier,
    private val navController: Any?,
    private val argument: Any?,
    private val viewModel: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Kind 2: the profile goes in the argument slot and the paywall route in the viewModel slot.
     */
    constructor(
        modifier: Modifier,
        profile: ProfileData,
        navController: ActionCallbacks,
        paywallNavigator: PaywallRoute,
        changed: Int
    ) : this(modifier, navController, profile, paywallNavigator, changed, 2)
    /**
     * Kind 6: the label sits in the navController slot, and the modifier is passed last, in
     * AuthTopBar's positional order.
     */
    constructor(
        label: String,
        onBack: ReceiverInvoker,
        onMenuClick: NavigationAction,
        modifier: Modifier,
        changed: Int
    ) : this(modifier, label, onBack, onMenuClick, changed, 6)
    override fun invoke(composer: Composer?, i: Int) {
        // Each branch casts the slots to the types its screen needs; a wrong kind for the stored
        // values fails with ClassCastException.
        when (kind) {
            0 -> {
                AppHelpers.OnboardingScreen(
                    modifier = modifier,
                    navController = navController as ActionCallbacks,
                    dataStore = argument as Koin,
                    analyticsService = viewModel as AnalyticsTracker,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            // Kind 1 reads the navController slot as the label and both remaining slots as
            // composable lambdas.
            1 -> {
                ButtonComponents.LabeledSection(
                    modifier = modifier,
                    label = navController as String,
                    header = argument as Function2<Any?, Any?, Any?>,
                    items = viewModel as Function2<Any?, Any?, Any?>,
                    composer = composer,
                    flags = updateChangedFlags(changed or 1)
                )
            }
            2 -> {
                ComposeText.ProfileSection(
                    modifier = modifier,
                    profile = argument as ProfileData,
                    navController = navController as ActionCallbacks,
                    paywallNavigator = viewModel as PaywallRoute,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            3 -> {
                ErrorReporter.DeepLinkScreen(
                    modifier = modifier,
                    navController = navController as ActionCallbacks,
                    deepLinkRouter = argument as DeepLinkRouter,
                    viewModel = viewModel as OnboardingViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            4 -> {
                UrlUtils.LinkAnalyticsScreen(
                    modifier = modifier,
                    navController = navController as ActionCallbacks,
                    deepLinkRouter = argument as DeepLinkRouter,
                    sessionViewModel = viewModel as AnalyticsTracker,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            5 -> {
                AuthRepository.ConfirmLogout(
                    modifier = modifier,
                    navController = navController as ActionCallbacks,
                    accountViewModel = argument as AccountViewModel,
                    sessionViewModel = viewModel as SessionViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            6 -> {
                AuthRepository.AuthTopBar(
                    navController as String,
                    argument as ReceiverInvoker,
                    viewModel as NavigationAction,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                ComposeHelpers.LinkScreenContent(
                    modifier = modifier,
                    navController = navController as ActionCallbacks,
                    deepLinkRouter = argument as DeepLinkRouter,
                    viewModel = viewModel as SignUpViewModel,
                    composer = composer,
                    changed = updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
