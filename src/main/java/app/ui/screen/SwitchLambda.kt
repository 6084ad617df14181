/*
 * Draws one of several screens or rows through a single Function2<Composer, Int, Unit>. The value
 * of switchId picks the case, and the three untyped slots (modifier, navController and viewModel)
 * are cast to the argument types that case's composable expects. Every branch forwards the given
 * Composer, and passes changedFlags with its lowest bit set through
 * ComposeUtils.updateChangedFlags. The caller must pair each switchId with slot values of matching
 * types, because every cast is checked at run time. The secondary constructor builds the switchId
 * 4 instance from typed arguments.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.billing2.SubscriptionViewModel
import app.billing2.SwitchFunction
import app.compose.material.ComposeUtils
import app.deeplink.DeepLinkRouter
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.ViewModelClickAction
import app.language.LanguageViewModel
import app.paywall.PaywallPresenter
import app.proxy.ui.SplitAppsViewModel
import app.referral.model.Product
import app.signup.SignUpViewModel
import app.state.MainViewModel
import app.ui.navigation.MiscUtils
import app.ui2.AppUtils
import app.ui2.ComposeHelpers
import app.ui2.ComposeText
import app.ui2.SettingsRow
import app.login.LoginViewModel
import app.vpn.ui.ResetPasswordViewModel

/**
 * Fields are fixed at construction and read on each invoke, so repeated invocations draw the same
 * composable with the same arguments. The slot names do not bind their types: case 8 puts
 * ActionCallbacks in modifier, case 3 puts a Product in navController and case 4 puts a String in
 * viewModel.
 */
class SwitchLambda(val modifier: Any, val navController: Any, val viewModel: Any, val changedFlags: Int, val switchId: Int) : Function2<Composer, Int, Unit> {




    /**
     * Each call runs exactly one branch and returns Unit. A slot whose runtime type does not match
     * that branch's cast throws ClassCastException before the composable is reached.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val composer4 = composer
        // Values 0 through 12 have their own branches. Any other value, negative or above 12,
        // falls to the else branch.
        when (this.switchId) {
            0 -> {
                var modifier: Modifier = this.modifier as Modifier
                // Because of generic erasure, this cast is checked only against Function0 at run
                // time, so a lambda with another return type passes here. The same holds for the
                // Function0 casts in cases 4 and 11.
                var function0: Function0<Unit> = this.navController as Function0<Unit>
                var connectionViewModel: ConnectionViewModel =
                    this.viewModel as ConnectionViewModel

                // The expression changedFlags or 1 sets only the lowest bit: for changedFlags 6
                // the argument is 7, and for 7 it stays 7. Every branch passes the value the same
                // way.
                CountrySelector.Content(
                    modifier,
                    function0,
                    connectionViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            1 -> {
                var modifier2: Modifier = this.modifier as Modifier
                var actionCallbacks: ActionCallbacks = this.navController as ActionCallbacks
                var subscriptionViewModel: SubscriptionViewModel =
                    this.viewModel as SubscriptionViewModel

                SwitchComponent.Content(
                    modifier2,
                    actionCallbacks,
                    subscriptionViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            // Uses the same slot layout as case 1 (Modifier, ActionCallbacks, view model); only
            // the view model type and the target composable differ.
            2 -> {
                var modifier3: Modifier = this.modifier as Modifier
                var actionCallbacks2: ActionCallbacks = this.navController as ActionCallbacks
                var mainViewModel: MainViewModel = this.viewModel as MainViewModel

                ComposeText.Content(
                    modifier3,
                    actionCallbacks2,
                    mainViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            3 -> {
                var modifier4: Modifier = this.modifier as Modifier
                // Here navController carries a Product rather than callbacks, and viewModel
                // carries a SwitchFunction, both handed to CountrySelector.Item in that order.
                var product: Product = this.navController as Product
                var switchFunction: SwitchFunction = this.viewModel as SwitchFunction

                CountrySelector.Item(
                    modifier4,
                    product,
                    switchFunction,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            // This instance comes from the secondary constructor, which stores onClick in
            // navController and the String in viewModel. The call below passes the String second
            // and the callback third, so for additionalCondition "x" and onClick f the arguments
            // are modifier, "x", f.
            4 -> {
                var modifier5: Modifier = this.modifier as Modifier
                var function02: Function0<Unit> = this.navController as Function0<Unit>
                var viewModel2: String = this.viewModel as String

                AdditionalConditionRow.Content(
                    modifier5,
                    viewModel2,
                    function02,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            5 -> {
                var modifier6: Modifier = this.modifier as Modifier
                var actionCallbacks3: ActionCallbacks = this.navController as ActionCallbacks
                var promocodeViewModel: PromocodeViewModel =
                    this.viewModel as PromocodeViewModel

                // Follows the case 1 layout; ContentRenderer.Render takes a PromocodeViewModel in
                // the third position.
                ContentRenderer.Render(
                    modifier6,
                    actionCallbacks3,
                    promocodeViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            6 -> {
                var modifier7: Modifier = this.modifier as Modifier
                var actionCallbacks4: ActionCallbacks = this.navController as ActionCallbacks
                var resetPasswordViewModel: ResetPasswordViewModel =
                    this.viewModel as ResetPasswordViewModel

                AppUtils.AuthScreen(
                    modifier7,
                    actionCallbacks4,
                    resetPasswordViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            7 -> {
                var modifier8: Modifier = this.modifier as Modifier
                var actionCallbacks5: ActionCallbacks = this.navController as ActionCallbacks
                var loginViewModel: LoginViewModel = this.viewModel as LoginViewModel

                MiscUtils.NavigationScreen(
                    modifier8,
                    actionCallbacks5,
                    loginViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            // Because the first slot is cast to ActionCallbacks, LinkScreen receives no Modifier
            // argument. A caller that stores a Modifier here with switchId 8 gets a
            // ClassCastException.
            8 -> {
                // This screen takes no modifier: the first slot holds the nav controller
                var actionCallbacks6: ActionCallbacks = this.modifier as ActionCallbacks
                var deepLinkRouter: DeepLinkRouter = this.navController as DeepLinkRouter
                var signUpViewModel: SignUpViewModel = this.viewModel as SignUpViewModel

                ComposeHelpers.LinkScreen(
                    actionCallbacks6,
                    deepLinkRouter,
                    signUpViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            9 -> {
                var modifier9: Modifier = this.modifier as Modifier
                var actionCallbacks7: ActionCallbacks = this.navController as ActionCallbacks
                var splitAppsViewModel: SplitAppsViewModel = this.viewModel as SplitAppsViewModel

                SettingsRow.Content(
                    modifier9,
                    actionCallbacks7,
                    splitAppsViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            10 -> {
                var modifier10: Modifier = this.modifier as Modifier
                var actionCallbacks8: ActionCallbacks = this.navController as ActionCallbacks
                var deleteAccountViewModel: DeleteAccountViewModel =
                    this.viewModel as DeleteAccountViewModel

                ComposeText.Block(
                    modifier10,
                    actionCallbacks8,
                    deleteAccountViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }

            11 -> {
                var modifier11: Modifier = this.modifier as Modifier
                var function03: Function0<Unit> = this.navController as Function0<Unit>
                // Unlike cases 1 and 2, the second slot holds a plain Function0 callback and the
                // third a ViewModelClickAction, in ComposeText.Dialog's parameter order.
                var viewModel3: ViewModelClickAction = this.viewModel as ViewModelClickAction

                ComposeText.Dialog(
                    modifier11,
                    function03,
                    viewModel3,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }


            // Keeps the common Modifier and ActionCallbacks layout, but passes a PaywallPresenter
            // where other cases pass a view model.
            12 -> {
                var modifier12: Modifier = this.modifier as Modifier
                var actionCallbacks9: ActionCallbacks = this.navController as ActionCallbacks
                var paywallPresenter: PaywallPresenter = this.viewModel as PaywallPresenter

                PaywallScreen.Content(
                    modifier12,
                    actionCallbacks9,
                    paywallPresenter,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
             }


            else -> {
                // Reached for any switchId not matched above. An out-of-range id yields the
                // language selector when the slots hold a Modifier, ActionCallbacks and
                // LanguageViewModel, and a ClassCastException otherwise.
                var modifier13: Modifier = this.modifier as Modifier
                var actionCallbacks11: ActionCallbacks = this.navController as ActionCallbacks
                var languageViewModel: LanguageViewModel = this.viewModel as LanguageViewModel

                CountrySelector.LanguageSelector(
                    modifier13,
                    actionCallbacks11,
                    languageViewModel,
                    composer4 as Composer?,
                    ComposeUtils.updateChangedFlags(this@SwitchLambda.changedFlags or 1)
                )
            }
        }
    }

    /**
     * Builds the case 4 instance, reordering the arguments so onClick lands in navController and
     * additionalCondition in viewModel, matching that branch's casts, with switchId fixed at 4.
     * changedFlags is stored as given; its lowest bit is set only when invoke runs.
     */
    constructor(modifier: Modifier, additionalCondition: String, onClick: Function0<Unit>, changedFlags: Int) : this(
        modifier,
        onClick,
        additionalCondition,
        changedFlags,
        4
    )
}
