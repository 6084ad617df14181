/*
 * Renders one navigation destination per instance: the Function4 receives an animated scope, a
 * back stack entry, a Composer and a key, and caseIndex selects the branch. Cases 0 to 11 resolve
 * one or two view models from the composition's ViewModelStoreOwner, using a factory whose single
 * initializer is a Koin-backed lambda. They then call the destination's composable with the
 * NavHostController and those models. Case 12 takes three objects straight from Koin's root scope
 * instead. Any other index treats the two untyped fields as a Modifier and a MutableState<Int> and
 * hands all four arguments to a rating item lambda.
 */
package app.navigation

import org.koin.core.annotation.KoinInternalApi
import app.ui.navigation.NavigationScreen
import actions.ReferralScreen
import app.billing2.ExternalPaywallScreen
import app.billing2.SwitchFunction
import app.deeplink.DeepLinkRouter
import app.device.Environment
import app.device.StateHolder
import app.paywall.ReferralCodeScreen
import app.profile.ProfileStore
import app.state.RateAppScreen
import app.ui2.DeleteAccountScreen
import app.ui2.SettingsRow
import app.ui4.showConfirmScreen
import app.vpn.ui.AuthScreen
import subscription.viewmodel.DebugPanelScreen
import app.util3.MainScreen
import app.ui.screen.LanguageSelector
import app.session.ConfirmEmailScreen
import android.os.BaseBundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.AccountViewModel
import actions.PromocodeViewModel
import app.billing2.SubscriptionViewModel as BillingSubscriptionViewModel
import app.compose.runtime.compose
import app.deleteaccount.DeleteAccountViewModel
import app.language.LanguageViewModel
import app.login.LoginViewModel
import app.paywall.PaywallPresenter
import app.proxy.ui.SplitAppsViewModel
import app.session.SessionViewModel
import app.state.MainViewModel
import app.vpn.ui.ResetPasswordViewModel
import org.koin.core.Koin
import subscription.viewmodel.SubscriptionViewModel

/**
 * The two fields are typed Any? because their meaning depends on caseIndex. For 0 to 12,
 * navController must be a NavHostController and scope a Koin instance; for any other index they
 * must be a Modifier or null and a MutableState<Int>. Nothing is checked at construction, so a
 * wrong pairing shows up as a ClassCastException the first time the content is composed. The index
 * is fixed, so one instance always renders the same destination.
 */
class RouteScreenContent(
    @JvmField val caseIndex: Int,
    @JvmField val navController: Any?,
    @JvmField val scope: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Parameters arrive in the order animated scope, back stack entry, Composer, key. Only the
     * fallback branch forwards animatedScope and key. The back stack entry is read only by cases 0
     * and 4 and by the fallback. Every path that does not throw ends at the single return below.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(
        animatedScope: Any?,
        backStackEntry: Any?,
        composer: Any?,
        key: Any?
    ): Any? {
        val navController = this.navController
        val scope = this.scope
        // The Composer cast runs before the branch is chosen, so a third argument that is not a
        // Composer fails for every index, including the fallback that only forwards it.
        val composer = composer as Composer
        // The number given to ViewModelFactoryLambda is not always caseIndex. Case 8 uses both 8
        // and 9, so caseIndex 9 builds it with 10, caseIndex 10 with 12 and caseIndex 11 with 13.
        // When a route is added or moved, the branch number and the lambda index have to be kept
        // in step by hand.
        when (caseIndex) {
            0 -> {
                // Case 0 needs the entry itself because the auto-send flag for the confirm-email
                // screen comes from the route arguments read further down.
                val entry = backStackEntry as NavBackStackEntry
                // The lambda is later cast to CreationExtras.() -> SessionViewModel, so index 0
                // has to yield a SessionViewModel. The cast cannot check that, because function
                // type arguments are erased at runtime.
                val initializer = ViewModelFactoryLambda(scope as Koin, 0)
                // Resolves the screen's view model from the current ViewModelStoreOwner
                composer.startReplaceableGroup(419377738)
                // The owner is looked up inside the group, so the model is stored in whatever
                // owner the composition provides at this point. If none is provided, composing the
                // route throws instead of creating a model with no owner.
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = SessionViewModel::class
                // The builder gets exactly one initializer, so the factory it builds can create
                // only SessionViewModel. A request for any other class fails inside the factory.
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(SessionViewModel::class, initializer as CreationExtras.() -> SessionViewModel)
                // viewModel returns the instance already stored in the owner for this class when
                // there is one, so the initializer runs only on the first composition for that
                // owner. With a null key, the store is keyed by the class. Creation extras come
                // from the owner's defaults when it offers them; otherwise CreationExtras.Empty is
                // used.
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                // Closes the group opened before the owner lookup. Each start has to be matched on
                // the same Composer before the screen itself is composed.
                composer.endReplaceableGroup()
                val viewModel = model as SessionViewModel
                val bundle: BaseBundle? = entry.arguments
                // A null arguments bundle and a missing "autosend" key both give false. getBoolean
                // returns false for an absent key, and the elvis operator covers the null bundle.
                val autoSend = bundle?.getBoolean("autosend") ?: false
                composer.compose {
                    // Arguments are positional: a null first argument, then the controller, the
                    // model and the flag. navController is cast only here, so a value that is not
                    // a NavHostController fails only when this block runs.
                    ConfirmEmailScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                        autoSend,
                    )
                }
            }

            // Case 1 keeps the same resolution steps. Its screen call is the only one in this
            // class that takes no leading null or Modifier argument.
            1 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 1)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // This SubscriptionViewModel comes from subscription.viewmodel. Case 11 resolves a
                // different class, imported as BillingSubscriptionViewModel, so the two are stored
                // under different keys and never share an instance.
                val modelClass = SubscriptionViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(SubscriptionViewModel::class, initializer as CreationExtras.() -> SubscriptionViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as SubscriptionViewModel
                composer.compose {
                    DebugPanelScreen(
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 2 repeats the steps for MainViewModel with lambda index 2 and passes the model
            // to the rating screen after a null first argument.
            2 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 2)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = MainViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(MainViewModel::class, initializer as CreationExtras.() -> MainViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as MainViewModel
                composer.compose {
                    RateAppScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 3 repeats the steps for DeleteAccountViewModel with lambda index 3.
            3 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 3)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = DeleteAccountViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(DeleteAccountViewModel::class, initializer as CreationExtras.() -> DeleteAccountViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as DeleteAccountViewModel
                composer.compose {
                    DeleteAccountScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 4 is the only view-model route whose initializer is a SwitchFunction rather
            // than a ViewModelFactoryLambda. The back stack entry goes into that initializer along
            // with Koin, instead of being read in this branch.
            4 -> {
                val entry = backStackEntry as NavBackStackEntry
                // The cast a few lines down requires SwitchFunction(13, scope, entry) to be usable
                // as CreationExtras.() -> ResetPasswordViewModel.
                val initializer = SwitchFunction(13, scope as Koin, entry)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = ResetPasswordViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(ResetPasswordViewModel::class, initializer as CreationExtras.() -> ResetPasswordViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as ResetPasswordViewModel
                composer.compose {
                    // AuthScreen is given the Modifier companion, which is the empty modifier,
                    // where most routes pass null.
                    AuthScreen(
                        Modifier,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 5 resolves PromocodeViewModel with lambda index 5 for the referral screen.
            5 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 5)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = PromocodeViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(PromocodeViewModel::class, initializer as CreationExtras.() -> PromocodeViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as PromocodeViewModel
                composer.compose {
                    ReferralScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // The paywall presenter goes through the same factory path, so it is created once and
            // then kept in the owner's store like the other models.
            6 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 6)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = PaywallPresenter::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(PaywallPresenter::class, initializer as CreationExtras.() -> PaywallPresenter)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as PaywallPresenter
                composer.compose {
                    ReferralCodeScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 7 resolves SplitAppsViewModel and renders through SettingsRow.Content, a member
            // of SettingsRow rather than a top-level function.
            7 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 7)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = SplitAppsViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(SplitAppsViewModel::class, initializer as CreationExtras.() -> SplitAppsViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as SplitAppsViewModel
                composer.compose {
                    SettingsRow.Content(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 8 needs two models, so it runs the owner lookup and factory steps twice, each
            // inside its own group, with lambda indices 8 and 9. Both lookups read the same
            // composition local at the same point, so both models are stored in the same owner.
            8 -> {
                val dependencies = scope as Koin
                val postInitializer = ViewModelFactoryLambda(dependencies, 8)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val postModelClass = AccountViewModel::class
                val postFactoryBuilder = InitializerViewModelFactoryBuilder()
                postFactoryBuilder.addInitializer(AccountViewModel::class, postInitializer as CreationExtras.() -> AccountViewModel)
                val postModel = composer.compose {
                    viewModel(postModelClass, owner, null, postFactoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val composePostViewModel = postModel as AccountViewModel
                val draftInitializer = ViewModelFactoryLambda(dependencies, 9)
                composer.startReplaceableGroup(419377738)
                val draftOwner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Because the key is the class, if this owner also served case 0, both routes
                // would get the same SessionViewModel instance, built by whichever initializer ran
                // first.
                val draftModelClass = SessionViewModel::class
                val draftFactoryBuilder = InitializerViewModelFactoryBuilder()
                draftFactoryBuilder.addInitializer(SessionViewModel::class, draftInitializer as CreationExtras.() -> SessionViewModel)
                val draftModel = composer.compose {
                    viewModel(draftModelClass, draftOwner, null, draftFactoryBuilder.build(),
                    if (draftOwner is HasDefaultViewModelProviderFactory) draftOwner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val postDraftViewModel = draftModel as SessionViewModel
                composer.compose {
                    // The screen receives the account model first and the session model second.
                    showConfirmScreen(
                        Modifier,
                        navController as NavHostController,
                        composePostViewModel,
                        postDraftViewModel,
                    )
                }
            }

            // Case 9 pairs LoginViewModel with NavigationScreen; its lambda index is 10, one past
            // caseIndex.
            9 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 10)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = LoginViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(LoginViewModel::class, initializer as CreationExtras.() -> LoginViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as LoginViewModel
                composer.compose {
                    NavigationScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 10 uses lambda index 12 for LanguageViewModel.
            10 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 12)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = LanguageViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(LanguageViewModel::class, initializer as CreationExtras.() -> LanguageViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as LanguageViewModel
                composer.compose {
                    LanguageSelector(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            // Case 11 uses lambda index 13 for the billing SubscriptionViewModel and renders
            // MainScreen.
            11 -> {
                val initializer = ViewModelFactoryLambda(scope as Koin, 13)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = composer.compose { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = BillingSubscriptionViewModel::class
                val factoryBuilder = InitializerViewModelFactoryBuilder()
                factoryBuilder.addInitializer(BillingSubscriptionViewModel::class, initializer as CreationExtras.() -> BillingSubscriptionViewModel)
                val model = composer.compose {
                    viewModel(modelClass, owner, null, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty)
                }
                composer.endReplaceableGroup()
                val viewModel = model as BillingSubscriptionViewModel
                composer.compose {
                    MainScreen(
                        null,
                        navController as NavHostController,
                        viewModel,
                    )
                }
            }

            12 -> {
                // Each root-scope get below passes no qualifier and no parameters. It needs one
                // unqualified definition of that class in Koin, or the lookup throws before the
                // screen is composed.
                val dependencies = scope as Koin
                // This route builds no view model; the environment holder, the profile store and the
                // link router are fetched straight from Koin's root scope.
                val state = dependencies.scopeRegistry.rootScope
                    .get(StateHolder::class, null, null) as StateHolder
                val container = dependencies.scopeRegistry
                val currentAccount = container.rootScope
                    .get(ProfileStore::class, null, null) as ProfileStore
                val clipboardClass = DeepLinkRouter::class
                val clipboard = container.rootScope.get(clipboardClass, null, null) as DeepLinkRouter
                val stateCompanion = Environment.Companion
                // The screen is given the holder's state property rather than the holder, read
                // once each time this block runs, together with the profile store and the link
                // router.
                composer.compose {
                    ExternalPaywallScreen(
                        null,
                        navController as NavHostController,
                        state.state,
                        currentAccount,
                        clipboard,
                    )
                }
            }

            else -> {
                // Item in a lazy list: tinted up to the selected index, clicking selects this index
                // (moved out to RatingItem.kt, where SwitchFunction 1 builds it too).
                val item = ratingItemContent(navController as Modifier?, scope as MutableState<Int>)
                (item as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(animatedScope, backStackEntry, composer, key)
            }
        }
        // Every branch that completes reaches this return. Rendering happens through the Composer
        // calls above, so the result is always Unit.
        return Unit
    }
}
