package app.di

import actions.PromocodeViewModel
import actions.ReferralRepository
import analytics.AnalyticsTracker
import app.account.AccountViewModel
import app.accountaction.AccountActionContinuation
import app.auth.SuspendRequestFunction
import app.billing2.BillingManager
import app.billing2.SubscriptionFetcher
import app.billing2.SubscriptionViewModel
import app.components.SwitchComponent
import app.config.AppConfig
import app.deleteaccount.DeleteAccountInteractor
import app.deleteaccount.DeleteAccountViewModel
import app.device.BuildFlavor
import app.device.DeviceIdProvider
import app.device.RootActivityProvider
import app.device.StateHolder
import app.di2.ConnectionStateFlow
import app.google.GoogleIdTokenFetcher
import app.inject.named
import app.inject.params.FactoryParams
import app.inject.scope.FactoryScope
import app.language.LanguageInteractor
import app.language.LanguageViewModel
import app.login.GoogleAuthManager
import app.login.LoginViewModel
import app.login.LogoutUseCase
import app.login.SignInInteractor
import app.onboarding2.OnboardingViewModel
import app.paywall.PaywallInteractor
import app.paywall.PaywallPresenter
import app.profile.ClientSyncer
import app.profile.ProfileStore
import app.proxy.ui.SplitAppsViewModel
import app.root.Placeholder
import app.scoped.ScopedAction
import app.servers.ServerSync
import app.servers.ServersState
import app.session.ConfirmEmailUseCase
import app.session.SessionViewModel
import app.settings.SettingsStore
import io.ktor.client.HttpClient
import app.setup.HttpClientFactory
import app.shared.SharedStore
import app.signup.SignUpFlow
import app.signup.SignUpViewModel
import app.state.MainViewModel
import app.state.SearchRepository
import app.store.StoreApi
import app.ui.ExoPlayerHolder
import app.ui.screen.ScreenLambda
import app.ui.screen.ViewModelDependencies
import app.ui2.AppInfo
import app.util.ContextHolder
import events.VpnManager
import app.vpn.ui.ResetPasswordDependencies
import app.vpn.ui.ResetPasswordInteractor
import com.mirevex.argusvpn.feature.root.RootActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import servers.fetch.ServersRepository
import subscription.data.SubscriptionRepository
import subscription.data.SubscriptionSyncAction
import subscription.data.SubscriptionSyncer

/**
 * One Function2 serves many bindings; kind picks the branch, so each value must stay tied to the
 * definition it was registered for, and any kind above 28 falls to the last branch.
 */
class DefinitionDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                // Each scope.get resolves by class plus an optional qualifier; a missing binding
                // fails here, when the factory runs, not when the module is declared.
                val rootActivity = scope.get<RootActivityProvider>(null, Reflection.getOrCreateKotlinClass(RootActivityProvider::class.java), null)
                return GoogleIdTokenFetcher(rootActivity)
            }
            // Kinds 1 to 5 pass their arguments straight through to fold and map helpers; the
            // casts must match what those callers hand in, or the call throws ClassCastException.
            1 -> return CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            2 -> return CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            3 -> return ConcurrentWeakMap.a(p1, p2)
            4 -> return ConcurrentWeakMap.b(p1, p2)
            5 -> return SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            6 -> {
                // Both arguments are cast without a check, so anything that is not Comparable
                // throws ClassCastException before any comparison runs.
                val first = p1 as Comparable<Any?>
                val second = p2 as Comparable<Any?>
                val result: Boolean
                // numbers compare by value, everything else by its string form
                if (if (first is Number && second is Number) !(first.toDouble() < second.toDouble()) else first.toString().compareTo(second.toString()) >= 0) {
                    result = SwitchComponent.valuesEqual(first, second, false)
                } else {
                    result = true
                }
                return result
            }
            7 -> {
                val first = p1 as Comparable<Any?>
                val second = p2 as Comparable<Any?>
                val result: Boolean
                // numbers compare by value, everything else by its string form
                if (if (first is Number && second is Number) !(first.toDouble() > second.toDouble()) else first.toString().compareTo(second.toString()) <= 0) {
                    result = SwitchComponent.valuesEqual(first, second, false)
                } else {
                    result = true
                }
                return result
            }
            8 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                // The flag read here does not affect the result; this branch always returns
                // Placeholder(0).
                val rootFlag = RootActivity.DEFAULT_FLAG
                return Placeholder(0)
            }
            9 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                // The two instance() calls are kept for their side effects only; their results are
                // not used.
                AppInfo.instance()
                AppInfo.instance()
                val flavor = BuildFlavor.Prod
                return StateHolder()
            }
            10 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val envManager = scope.get<StateHolder>(null, Reflection.getOrCreateKotlinClass(StateHolder::class.java), null)
                // The ScopedAction built with kind 4 is passed into the HTTP client setup together
                // with the environment and profile state, so the client is created with an action
                // that runs inside this scope.
                val logout = ScopedAction(scope, 4)
                // ScreenLambda takes kind 1 here; that number selects its behaviour, so it must
                // stay in step with ScreenLambda's own dispatch.
                return HttpClientFactory.create(ScreenLambda(logout, envManager, profileState, 1))
            }
            11 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                return SharedStore()
            }
            12 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                // The qualifier picks among several SettingsStore bindings; "app_pref" and
                // "user_pref" name separate stores, and swapping them would hand this class the
                // other store.
                val prefs = scope.get<SettingsStore>(null, Reflection.getOrCreateKotlinClass(SettingsStore::class.java), named("app_pref"))
                return DeviceIdProvider(prefs)
            }
            13 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val prefs = scope.get<SettingsStore>(null, Reflection.getOrCreateKotlinClass(SettingsStore::class.java), named("app_pref"))
                val connectionState = scope.get<ConnectionStateFlow>(null, Reflection.getOrCreateKotlinClass(ConnectionStateFlow::class.java), null)
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val serversState = scope.get<ServersState>(null, Reflection.getOrCreateKotlinClass(ServersState::class.java), null)
                val serverSync = scope.get<ServerSync>(null, Reflection.getOrCreateKotlinClass(ServerSync::class.java), null)
                // The same SubscriptionSyncAction, ServerSync and ProfileStore bindings feed
                // several view models; changing one of those bindings affects all of them.
                val refreshSubscription = scope.get<SubscriptionSyncAction>(null, Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), null)
                val suspendRequest = scope.get<SuspendRequestFunction>(null, Reflection.getOrCreateKotlinClass(SuspendRequestFunction::class.java), null)
                val vpnManagerDep = scope.get<VpnManager>(null, Reflection.getOrCreateKotlinClass(VpnManager::class.java), null)
                val contextHolderDep = scope.get<ContextHolder>(null, Reflection.getOrCreateKotlinClass(ContextHolder::class.java), null)
                val exoPlayerHolderDep = scope.get<ExoPlayerHolder>(null, Reflection.getOrCreateKotlinClass(ExoPlayerHolder::class.java), null)
                val analyticsDep = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                val clientSyncerDep = scope.get<ClientSyncer>(null, Reflection.getOrCreateKotlinClass(ClientSyncer::class.java), null)
                // Argument order has to match the ViewModelDependencies constructor exactly,
                // because several parameters could take neighbouring values in the wrong slot if
                // that signature changes.
                return ViewModelDependencies(
                    prefs,
                    connectionState,
                    profileState,
                    serversState,
                    serverSync,
                    refreshSubscription,
                    suspendRequest,
                    vpnManagerDep,
                    contextHolderDep,
                    exoPlayerHolderDep,
                    analyticsDep,
                    clientSyncerDep,
                )
            }
            14 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val confirmEmail = scope.get<ConfirmEmailUseCase>(null, Reflection.getOrCreateKotlinClass(ConfirmEmailUseCase::class.java), null)
                val refreshSubscription = scope.get<SubscriptionSyncAction>(null, Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), null)
                val serverSync = scope.get<ServerSync>(null, Reflection.getOrCreateKotlinClass(ServerSync::class.java), null)
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                // SessionViewModel reads the "user_pref" store, not the "app_pref" one used by
                // DeviceIdProvider and SplitAppsViewModel.
                val prefs = scope.get<SettingsStore>(null, Reflection.getOrCreateKotlinClass(SettingsStore::class.java), named("user_pref"))
                return SessionViewModel(confirmEmail, refreshSubscription, serverSync, profileState, prefs)
            }
            15 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val stateHolder = scope.get<StateHolder>(null, Reflection.getOrCreateKotlinClass(StateHolder::class.java), null)
                // AccountActionContinuation receives the same StateHolder binding that kind 9
                // creates.
                return AccountActionContinuation(stateHolder)
            }
            16 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val referralRepository = scope.get<ReferralRepository>(null, Reflection.getOrCreateKotlinClass(ReferralRepository::class.java), null)
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                return PromocodeViewModel(referralRepository, profileState, analyticsTracker)
            }
            17 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val paywallInteractor = scope.get<PaywallInteractor>(null, Reflection.getOrCreateKotlinClass(PaywallInteractor::class.java), null)
                return PaywallPresenter(paywallInteractor)
            }
            18 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val appConfig = scope.get<AppConfig>(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
                val prefsSplit = scope.get<SettingsStore>(null, Reflection.getOrCreateKotlinClass(SettingsStore::class.java), named("app_pref"))
                val connectionStateSplit = scope.get<ConnectionStateFlow>(null, Reflection.getOrCreateKotlinClass(ConnectionStateFlow::class.java), null)
                // SplitAppsViewModel combines app config, the "app_pref" store and connection
                // state, so it depends on all three being registered.
                return SplitAppsViewModel(appConfig, prefsSplit, connectionStateSplit)
            }
            19 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val suspendRequest = scope.get<SuspendRequestFunction>(null, Reflection.getOrCreateKotlinClass(SuspendRequestFunction::class.java), null)
                val refreshSubscription = scope.get<SubscriptionSyncAction>(null, Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), null)
                val serverSync = scope.get<ServerSync>(null, Reflection.getOrCreateKotlinClass(ServerSync::class.java), null)
                val contextHolder = scope.get<ContextHolder>(null, Reflection.getOrCreateKotlinClass(ContextHolder::class.java), null)
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                return OnboardingViewModel(profileState, suspendRequest, refreshSubscription, serverSync, contextHolder, analyticsTracker)
            }
            20 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val signInInteractor = scope.get<SignInInteractor>(null, Reflection.getOrCreateKotlinClass(SignInInteractor::class.java), null)
                val googleAuthManager = scope.get<GoogleAuthManager>(null, Reflection.getOrCreateKotlinClass(GoogleAuthManager::class.java), null)
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                val clientSyncer = scope.get<ClientSyncer>(null, Reflection.getOrCreateKotlinClass(ClientSyncer::class.java), null)
                return LoginViewModel(signInInteractor, googleAuthManager, analyticsTracker, clientSyncer)
            }
            21 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val logoutUseCase = scope.get<LogoutUseCase>(null, Reflection.getOrCreateKotlinClass(LogoutUseCase::class.java), null)
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                return AccountViewModel(profileState, logoutUseCase, analyticsTracker)
            }
            22 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val signUpFlow = scope.get<SignUpFlow>(null, Reflection.getOrCreateKotlinClass(SignUpFlow::class.java), null)
                val googleAuthManager = scope.get<GoogleAuthManager>(null, Reflection.getOrCreateKotlinClass(GoogleAuthManager::class.java), null)
                val signInInteractor = scope.get<SignInInteractor>(null, Reflection.getOrCreateKotlinClass(SignInInteractor::class.java), null)
                val prefs = scope.get<SettingsStore>(null, Reflection.getOrCreateKotlinClass(SettingsStore::class.java), named("user_pref"))
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                return SignUpViewModel(signUpFlow, googleAuthManager, signInInteractor, prefs, analyticsTracker)
            }
            23 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val languageInteractor = scope.get<LanguageInteractor>(null, Reflection.getOrCreateKotlinClass(LanguageInteractor::class.java), null)
                return LanguageViewModel(profileState, languageInteractor)
            }
            24 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val billingManager = scope.get<BillingManager>(null, Reflection.getOrCreateKotlinClass(BillingManager::class.java), null)
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                val serversState = scope.get<ServersState>(null, Reflection.getOrCreateKotlinClass(ServersState::class.java), null)
                val analyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                val storeApi = scope.get<StoreApi>(null, Reflection.getOrCreateKotlinClass(StoreApi::class.java), null)
                val serversRepository = scope.get<ServersRepository>(null, Reflection.getOrCreateKotlinClass(ServersRepository::class.java), null)
                val subscriptionFetcher = scope.get<SubscriptionFetcher>(null, Reflection.getOrCreateKotlinClass(SubscriptionFetcher::class.java), null)
                // Positional arguments; keep them in step with the SubscriptionViewModel
                // constructor order.
                return SubscriptionViewModel(
                    billingManager,
                    profileState,
                    serversState,
                    analyticsTracker,
                    storeApi,
                    serversRepository,
                    subscriptionFetcher,
                )
            }
            25 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val searchRepository = scope.get<SearchRepository>(null, Reflection.getOrCreateKotlinClass(SearchRepository::class.java), null)
                return MainViewModel(searchRepository)
            }
            26 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val resetInteractor = scope.get<ResetPasswordInteractor>(null, Reflection.getOrCreateKotlinClass(ResetPasswordInteractor::class.java), null)
                val resetAnalyticsTracker = scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null)
                val resetProfileStore = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                return ResetPasswordDependencies(resetInteractor, resetAnalyticsTracker, resetProfileStore)
            }
            27 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val deleteAccountInteractor = scope.get<DeleteAccountInteractor>(null, Reflection.getOrCreateKotlinClass(DeleteAccountInteractor::class.java), null)
                return DeleteAccountViewModel(deleteAccountInteractor)
            }
            28 -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                val apiClient = scope.get<HttpClient>(null, Reflection.getOrCreateKotlinClass(HttpClient::class.java), null)
                // SubscriptionRepository depends on the HttpClient binding, which kind 10 builds
                // through HttpClientFactory.
                return SubscriptionRepository(apiClient)
            }
            else -> {
                val scope = p1 as FactoryScope
                val params = p2 as FactoryParams
                // The fallback branch builds SubscriptionSyncer from the SubscriptionRepository
                // binding, which kind 28 produces, so that binding must be registered as well.
                val repo = scope.get<SubscriptionRepository>(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository::class.java), null)
                val profileState = scope.get<ProfileStore>(null, Reflection.getOrCreateKotlinClass(ProfileStore::class.java), null)
                return SubscriptionSyncer(repo, profileState)
            }
        }
    }
}
