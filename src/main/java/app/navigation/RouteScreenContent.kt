package app.navigation

import uilayout.MeasurePolicy

import android.graphics.PorterDuffColorFilter
import android.os.BaseBundle
import android.os.Build

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import uinode.NodeFactory
import uinode.NodeSetter
import uinode.UiNodeSetters

import session.SessionState
import session.SessionStateHolder

import signin.BackStackInitializer
import signin.GoogleSignInViewModel

import migration.AccountMigrationViewModel
import app.state.SelectIndexAction

import accountlist.AccountsViewModel

import kotlin.Unit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import graphics.BlendFilterFactory
import graphics.Colors
import graphics.TintColorFilter

import icons.IconDefinitions

import accountsettings.AccountSettingsViewModel

import accountlistui.AccountsScreens

import composeutil.CompositeKeyUpdater

import composepost.ComposePostViewModel

import app.compose.material.Composer
import runtime.ComposerCompanion
import runtime.LocalValuesMap
import app.device.StateHolder
import runtime.Updaters

import screens.AccountSettingsScreens
import screens.CheckPasswordScreens
import screens.SharedComposables

import postdraft.PostDraftViewModel

import password.CheckPasswordViewModel

import navigation.ActionCallbacks
import navigation.ContentEvent

import auth.AuthViewModel

import console.CleanConsoleViewModel

import accountdomain.AccountDomainScreens
import accountdomain.AccountDomainViewModel
import adddomain.AddAccountDomainViewModel
import box.BoxLayout
import clipboard.ClipboardHelper
import composepostui.ComposePostScreens
import container.DependencyContainer
import currentaccount.CurrentAccountProvider
import dependencies.ScreenDependencies
import extras.DefaultExtras
import modifiers.ModifierExtensions
import ownerlocal.StoreOwnerLocal
import painting.ImagePainter
import postsheet.PostSheetViewModel
import postsheetui.PostSheetScreens
import shapes.Shapes
import signinui.GoogleSignInScreens
import switchaccount.SwitchAccountScreens
import theme.Palette
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import viewmodelcompose.ViewModelComposables
import viewmodelfactory.ViewModelFactoryBuilder
import widgets.CleanConsoleScreens
import widgets.IconPainters
import widgets.IconSource

/**
 * One composable body shared by many navigation routes; caseIndex picks which screen is drawn, and
 * navController and scope are reinterpreted per case, so the types they are cast to must match the
 * case the instance was built for.
 */
class RouteScreenContent(
    @JvmField val caseIndex: Int,
    @JvmField val navController: Any?,
    @JvmField val scope: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Follows the Function4 shape of a route content lambda: animated scope, back stack entry,
     * composer, then the changed-flags key; always returns Unit.
     */
    override fun invoke(
        animatedScope: Any?,
        backStackEntry: Any?,
        composer: Any?,
        key: Any?
    ): Any? {
        val navController = this.navController
        val scope = this.scope
        val composer = composer as Composer
        // Cases 0 to 12 each render one route; any other value is the lazy list item body, where
        // backStackEntry carries the item index and navController carries a modifier.
        when (caseIndex) {
            0 -> {
                val entry = backStackEntry as ContentEvent
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 0)
                // Resolves the screen's view model from the current ViewModelStoreOwner
                composer.startReplaceableGroup(419377738)
                // Throws when no ViewModelStoreOwner is in scope, so these routes may only be
                // shown beneath a navigation host or activity that supplies one.
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = PostDraftViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                // The factory knows only this one view model class; the initializer receives the
                // shared dependencies and a selector number telling it which instance to build.
                factoryBuilder.addInitializer(PostDraftViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as PostDraftViewModel
                val bundle: BaseBundle? = entry.arguments()
                // A missing argument bundle or a missing "autosend" key both mean false.
                val autoSend = bundle?.getBoolean("autosend") ?: false
                ComposePostScreens.ComposePostSheetScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    autoSend,
                    composer,
                    64
                )
            }

            1 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 1)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AccountDomainViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AccountDomainViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AccountDomainViewModel
                AccountDomainScreens.AccountDomainScreen(
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    72
                )
            }

            2 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 2)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AccountMigrationViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AccountMigrationViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AccountMigrationViewModel
                SharedComposables.AccountMigrationScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    576
                )
            }

            3 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 3)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AddAccountDomainViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AddAccountDomainViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AddAccountDomainViewModel
                SharedComposables.AddAccountDomainScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    576
                )
            }

            4 -> {
                val entry = backStackEntry as ContentEvent
                // Settings needs the back stack entry itself, so it uses an initializer that
                // captures the entry instead of a plain selector number.
                val initializer = BackStackInitializer(13, scope as ScreenDependencies, entry)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AccountSettingsViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AccountSettingsViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AccountSettingsViewModel
                AccountSettingsScreens.AccountSettingsScreen(
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    72
                )
            }

            5 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 5)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AccountsViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AccountsViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AccountsViewModel
                AccountsScreens.AccountsScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    576
                )
            }

            6 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 6)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = AuthViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(AuthViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as AuthViewModel
                android.support.v4.media.session.h_2.g(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    576
                )
            }

            7 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 7)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = CheckPasswordViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(CheckPasswordViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as CheckPasswordViewModel
                CheckPasswordScreens.CheckPasswordScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    64
                )
            }

            8 -> {
                val dependencies = scope as ScreenDependencies
                // This screen holds two view models from the same owner, each resolved in its own
                // balanced group; selectors 8 and 9 keep their initializers distinct.
                val postInitializer = ViewModelInitializer(dependencies, 8)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val postModelClass = ComposePostViewModel::class
                val postFactoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                postFactoryBuilder.addInitializer(ComposePostViewModel::class, postInitializer)
                val postModel = ViewModelComposables.viewModel(
                    postModelClass, owner, postFactoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val composePostViewModel = postModel as ComposePostViewModel
                val draftInitializer = ViewModelInitializer(dependencies, 9)
                composer.startReplaceableGroup(419377738)
                val draftOwner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val draftModelClass = PostDraftViewModel::class
                val draftFactoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                draftFactoryBuilder.addInitializer(PostDraftViewModel::class, draftInitializer)
                val draftModel = ViewModelComposables.viewModel(
                    draftModelClass, draftOwner, draftFactoryBuilder.build(),
                    if (draftOwner is HasDefaultViewModelProviderFactory) draftOwner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val postDraftViewModel = draftModel as PostDraftViewModel
                ComposePostScreens.ComposePostScreen(
                    null,
                    navController as ActionCallbacks,
                    composePostViewModel,
                    postDraftViewModel,
                    composer,
                    576
                )
            }

            9 -> {
                // From here the initializer selector no longer equals caseIndex (9 uses 10, 10
                // uses 12, 11 uses 13), so renumbering cases must not shift these values.
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 10)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = PostSheetViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(PostSheetViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as PostSheetViewModel
                PostSheetScreens.PostSheetScreen(
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    72
                )
            }

            10 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 12)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = CleanConsoleViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(CleanConsoleViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as CleanConsoleViewModel
                CleanConsoleScreens.CleanConsoleScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    64
                )
            }

            11 -> {
                val initializer = ViewModelInitializer(scope as ScreenDependencies, 13)
                composer.startReplaceableGroup(419377738)
                val owner: ViewModelStoreOwner = StoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = GoogleSignInViewModel::class
                val factoryBuilder = ViewModelFactoryBuilder(20, 0.toByte())
                factoryBuilder.addInitializer(GoogleSignInViewModel::class, initializer)
                val model = ViewModelComposables.viewModel(
                    modelClass, owner, factoryBuilder.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.empty,
                    composer
                )
                composer.end(false)
                val viewModel = model as GoogleSignInViewModel
                GoogleSignInScreens.GoogleSignInScreen(
                    null,
                    navController as ActionCallbacks,
                    viewModel,
                    composer,
                    576
                )
            }

            12 -> {
                val dependencies = scope as ScreenDependencies
                // This route builds no view model; session state, current account and clipboard
                // helper are fetched straight from the container's root scope.
                val state = (dependencies.container as DependencyContainer).rootScope
                    .get(null, SessionStateHolder::class, null) as SessionStateHolder
                val container = dependencies.container as DependencyContainer
                val currentAccount = container.rootScope
                    .get(null, CurrentAccountProvider::class, null) as CurrentAccountProvider
                val clipboardClass = ClipboardHelper::class
                val clipboard = container.rootScope.get(null, clipboardClass, null) as ClipboardHelper
                val stateCompanion = SessionState.Companion
                SwitchAccountScreens.SwitchAccountScreen(
                    null,
                    navController as ActionCallbacks,
                    state.state,
                    currentAccount,
                    clipboard,
                    composer,
                    36928
                )
            }

            else -> {
                // Item in a lazy list: tinted up to the selected index, clicking selects this index
                // (moved out to RatingItem.kt, where SwitchFunction 1 builds it too).
                val item = ratingItemContent(navController as Modifier?, scope as MutableState<Int>)
                (item as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(animatedScope, backStackEntry, composer, key)
            }
        }
        return Unit
    }
}
