/*
 * Serves as one Koin definition factory that is shared across many bindings. Each instance is
 * built with a kind number, and invoke branches on it. Most kinds treat the first argument as a
 * Koin Scope, resolve their dependencies from it with an explicit KClass, and construct one
 * object. They cast the second argument to ParametersHolder but do not read it. Kinds 1 to 7
 * instead act as two-argument helpers over coroutine context elements or comparable values.
 * Bindings depend on each other through the scope, so each type a branch resolves must be
 * registered in the same Koin setup.
 */
package app.di

import actions.PromocodeViewModel
import actions.ReferralRepository
import analytics.AnalyticsTracker
import account.AccountViewModel
import app.apps.InstalledAppsRepository
import app.auth.SuspendRequestFunction
import app.billing.BillingManager
import app.billing2.SubscriptionFetcher
import app.billing2.SubscriptionViewModel
import comparison.ValueComparisons
import app.deleteaccount.DeleteAccountInteractor
import app.deleteaccount.DeleteAccountViewModel
import app.device.BuildFlavor
import app.device.DeviceIdProvider
import app.device.RootActivityProvider
import app.device.StateHolder
import app.di2.ConnectionStateFlow
import app.google.GoogleIdTokenFetcher
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
import app.deeplink.DeepLinkRouter
import app.signup.SignUpFlow
import app.signup.SignUpViewModel
import app.state.MainViewModel
import app.state.SearchRepository
import app.store.StoreApi
import app.ui.ExoPlayerHolder
import app.setup.apiClient
import app.ui.screen.ViewModelDependencies
import app.ui2.AppInfo
import app.util.ContextHolder
import events.VpnManager
import app.vpn.ui.ResetPasswordDependencies
import app.vpn.ui.ResetPasswordInteractor
import com.mirevex.argusvpn.feature.root.RootActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CopyableThreadContextElement
import java.util.AbstractMap
import servers.fetch.ServersRepository
import subscription.data.SubscriptionRepository
import subscription.data.SubscriptionSyncAction
import subscription.data.SubscriptionSyncer

/**
 * The kind is fixed at construction and selects the branch on every call. Any value outside 0 to
 * 28, including a negative one, falls to the else branch. An unexpected kind therefore builds a
 * SubscriptionSyncer instead of failing.
 */
class DefinitionDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments arrive untyped, and each branch casts them first. A caller passing the
        // wrong types gets a ClassCastException, and no object is built.
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // RootActivityProvider is resolved with no qualifier. Koin throws if no such
                // binding exists, so GoogleIdTokenFetcher can only be built once that provider is
                // registered.
                val rootActivity = scope.get<RootActivityProvider>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(RootActivityProvider::class.java), qualifier = null)
                return GoogleIdTokenFetcher(rootActivity)
            }
            // Kinds 1 to 5 are the coroutine library's fold and map lambdas (private there, so
            // their bodies stand here); the casts must match what those callers hand in, or the
            // call throws ClassCastException.
            1 -> return (p1 as Boolean) || (p2 as CoroutineContext.Element) is CopyableThreadContextElement<*>
            // Folds one element into the accumulated context. A copyable thread-context element is
            // added as copyForChild(), so the child receives its own copy, while any other element
            // is added as it is. Because + replaces an element with the same key, a later element
            // overrides an earlier one of its kind.
            2 -> {
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
            }
            // Returns the first argument unchanged and ignores the second, so folding with it
            // keeps the initial value.
            3 -> return p1
            // Pairs the two arguments as a key and a value. AbstractMap.SimpleEntry accepts null
            // for either of them.
            4 -> return AbstractMap.SimpleEntry(p1, p2)
            // Counts elements. The second argument must still be a context element, or the cast
            // throws, but its value is ignored. For example, folding three elements from a start
            // of 0 yields 3.
            5 -> return (p2 as CoroutineContext.Element).let { (p1 as Int) + 1 }
            // Returns true outright when the first value is strictly less than the second;
            // otherwise ValueComparisons.matches decides, called with false. A null argument fails
            // the cast to the non-null Comparable type and throws before any comparison. For
            // example, 2 and 5 give true without calling matches, while 5 and 2 return matches(5,
            // 2, false).
            6 -> {
                val first = p1 as Comparable<Any?>
                val second = p2 as Comparable<Any?>
                val result: Boolean
                // numbers compare by value, everything else by its string form
                if (if (first is Number && second is Number) !(first.toDouble() < second.toDouble()) else first.toString().compareTo(second.toString()) >= 0) {
                    result = ValueComparisons.matches(first, second, false)
                } else {
                    result = true
                }
                return result
            }
            // Mirrors kind 6 with the direction reversed. The result is true outright when the
            // first value is strictly greater; otherwise matches(first, second, false) decides.
            // For example, 7 and 3 give true, while 3 and 7 go to matches.
            7 -> {
                val first = p1 as Comparable<Any?>
                val second = p2 as Comparable<Any?>
                val result: Boolean
                // numbers compare by value, everything else by its string form
                if (if (first is Number && second is Number) !(first.toDouble() > second.toDouble()) else first.toString().compareTo(second.toString()) <= 0) {
                    result = ValueComparisons.matches(first, second, false)
                } else {
                    result = true
                }
                return result
            }
            // Nothing is resolved from the scope in this branch. It returns a Placeholder built
            // from the constant 0, whatever scope or parameters are passed.
            8 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val rootFlag = RootActivity.DEFAULT_FLAG
                return Placeholder(0)
            }
            9 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // AppInfo.instance() is called here, but its result is not stored. The branch
                // resolves nothing from the scope.
                AppInfo.instance()
                AppInfo.instance()
                val flavor = BuildFlavor.Prod
                // StateHolder takes no constructor arguments. Kinds 10 and 15 resolve this type
                // from the scope, so this binding has to be present for them.
                return StateHolder()
            }
            10 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // ProfileStore and StateHolder are resolved before the client is created and are
                // captured by its configuration lambda. Both bindings must be resolvable whenever
                // this definition runs.
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val envManager = scope.get<StateHolder>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(StateHolder::class.java), qualifier = null)
                // ScopedAction is constructed directly around this scope rather than resolved from
                // it, so a new one is made on each run of this definition. It is handed to the
                // client configuration together with the two stores.
                val logout = ScopedAction(scope, 4)
                // The client configuration of ScreenLambda kind 1 (moved to ApiClientConfig.kt).
                return HttpClientFactory.create { it.apiClient(logout, envManager, profileState) }
            }
            11 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // DeepLinkRouter is built with no constructor arguments and needs nothing from the
                // scope.
                return DeepLinkRouter()
            }
            12 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The "app_pref" qualifier must match the name that SettingsStore was registered
                // under, or Koin fails to find it. A store named "user_pref" is a separate binding
                // and would not satisfy this lookup.
                val prefs = scope.get<SettingsStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SettingsStore::class.java), qualifier = named("app_pref"))
                return DeviceIdProvider(prefs)
            }
            13 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Resolves twelve dependencies and passes them positionally to
                // ViewModelDependencies, using the "app_pref" settings store. If any one binding
                // is missing, Koin throws and the whole bundle fails to build.
                val prefs = scope.get<SettingsStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SettingsStore::class.java), qualifier = named("app_pref"))
                val connectionState = scope.get<ConnectionStateFlow>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ConnectionStateFlow::class.java), qualifier = null)
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val serversState = scope.get<ServersState>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServersState::class.java), qualifier = null)
                val serverSync = scope.get<ServerSync>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServerSync::class.java), qualifier = null)
                val refreshSubscription = scope.get<SubscriptionSyncAction>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), qualifier = null)
                val suspendRequest = scope.get<SuspendRequestFunction>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SuspendRequestFunction::class.java), qualifier = null)
                val vpnManagerDep = scope.get<VpnManager>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(VpnManager::class.java), qualifier = null)
                val contextHolderDep = scope.get<ContextHolder>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ContextHolder::class.java), qualifier = null)
                val exoPlayerHolderDep = scope.get<ExoPlayerHolder>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ExoPlayerHolder::class.java), qualifier = null)
                val analyticsDep = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                val clientSyncerDep = scope.get<ClientSyncer>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ClientSyncer::class.java), qualifier = null)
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
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Five dependencies go into SessionViewModel in this order. The settings store it
                // gets is the "user_pref" one, unlike the "app_pref" store used by kinds 12, 13
                // and 18.
                val confirmEmail = scope.get<ConfirmEmailUseCase>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ConfirmEmailUseCase::class.java), qualifier = null)
                val refreshSubscription = scope.get<SubscriptionSyncAction>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), qualifier = null)
                val serverSync = scope.get<ServerSync>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServerSync::class.java), qualifier = null)
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val prefs = scope.get<SettingsStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SettingsStore::class.java), qualifier = named("user_pref"))
                return SessionViewModel(confirmEmail, refreshSubscription, serverSync, profileState, prefs)
            }
            15 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val stateHolder = scope.get<StateHolder>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(StateHolder::class.java), qualifier = null)
                // The view model receives the same StateHolder binding that kind 9 creates.
                return subscription.viewmodel.SubscriptionViewModel(stateHolder)
            }
            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The referral repository, the profile store and the tracker are resolved
                // unqualified and passed in that order.
                val referralRepository = scope.get<ReferralRepository>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ReferralRepository::class.java), qualifier = null)
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                return PromocodeViewModel(referralRepository, profileState, analyticsTracker)
            }
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // PaywallPresenter depends only on PaywallInteractor, so that interactor's binding
                // is its single requirement.
                val paywallInteractor = scope.get<PaywallInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(PaywallInteractor::class.java), qualifier = null)
                return PaywallPresenter(paywallInteractor)
            }
            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val appConfig = scope.get<InstalledAppsRepository>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(InstalledAppsRepository::class.java), qualifier = null)
                val prefsSplit = scope.get<SettingsStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SettingsStore::class.java), qualifier = named("app_pref"))
                val connectionStateSplit = scope.get<ConnectionStateFlow>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ConnectionStateFlow::class.java), qualifier = null)
                // SplitAppsViewModel combines the installed apps, the "app_pref" store and connection
                // state, so it depends on all three being registered.
                return SplitAppsViewModel(appConfig, prefsSplit, connectionStateSplit)
            }
            19 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Six dependencies feed the onboarding view model. Several of them, such as the
                // subscription refresh action and ServerSync, are the same unqualified bindings
                // that kinds 13, 14 and 19 also resolve.
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val suspendRequest = scope.get<SuspendRequestFunction>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SuspendRequestFunction::class.java), qualifier = null)
                val refreshSubscription = scope.get<SubscriptionSyncAction>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SubscriptionSyncAction::class.java), qualifier = null)
                val serverSync = scope.get<ServerSync>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServerSync::class.java), qualifier = null)
                val contextHolder = scope.get<ContextHolder>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ContextHolder::class.java), qualifier = null)
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                return OnboardingViewModel(profileState, suspendRequest, refreshSubscription, serverSync, contextHolder, analyticsTracker)
            }
            20 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // LoginViewModel and the sign-up view model of kind 22 resolve the same
                // SignInInteractor and GoogleAuthManager bindings.
                val signInInteractor = scope.get<SignInInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SignInInteractor::class.java), qualifier = null)
                val googleAuthManager = scope.get<GoogleAuthManager>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(GoogleAuthManager::class.java), qualifier = null)
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                val clientSyncer = scope.get<ClientSyncer>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ClientSyncer::class.java), qualifier = null)
                return LoginViewModel(signInInteractor, googleAuthManager, analyticsTracker, clientSyncer)
            }
            21 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // AccountViewModel takes the profile store, the logout use case and the tracker,
                // in that order.
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val logoutUseCase = scope.get<LogoutUseCase>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(LogoutUseCase::class.java), qualifier = null)
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                return AccountViewModel(profileState, logoutUseCase, analyticsTracker)
            }
            22 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val signUpFlow = scope.get<SignUpFlow>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SignUpFlow::class.java), qualifier = null)
                val googleAuthManager = scope.get<GoogleAuthManager>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(GoogleAuthManager::class.java), qualifier = null)
                val signInInteractor = scope.get<SignInInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SignInInteractor::class.java), qualifier = null)
                // The sign-up flow reads the "user_pref" settings store, matching the session view
                // model of kind 14.
                val prefs = scope.get<SettingsStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SettingsStore::class.java), qualifier = named("user_pref"))
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                return SignUpViewModel(signUpFlow, googleAuthManager, signInInteractor, prefs, analyticsTracker)
            }
            23 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                // LanguageViewModel reads the profile store together with the language interactor.
                val languageInteractor = scope.get<LanguageInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(LanguageInteractor::class.java), qualifier = null)
                return LanguageViewModel(profileState, languageInteractor)
            }
            24 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // This SubscriptionViewModel comes from app.billing2, a different class from the
                // subscription.viewmodel one that kind 15 returns. It takes seven dependencies,
                // passed positionally in the listed order.
                val billingManager = scope.get<BillingManager>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(BillingManager::class.java), qualifier = null)
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                val serversState = scope.get<ServersState>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServersState::class.java), qualifier = null)
                val analyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                val storeApi = scope.get<StoreApi>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(StoreApi::class.java), qualifier = null)
                val serversRepository = scope.get<ServersRepository>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ServersRepository::class.java), qualifier = null)
                val subscriptionFetcher = scope.get<SubscriptionFetcher>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SubscriptionFetcher::class.java), qualifier = null)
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
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // MainViewModel depends only on SearchRepository.
                val searchRepository = scope.get<SearchRepository>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SearchRepository::class.java), qualifier = null)
                return MainViewModel(searchRepository)
            }
            26 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Returns a holder of dependencies rather than a view model. Its arguments go in
                // the order interactor, tracker, profile store.
                val resetInteractor = scope.get<ResetPasswordInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ResetPasswordInteractor::class.java), qualifier = null)
                val resetAnalyticsTracker = scope.get<AnalyticsTracker>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), qualifier = null)
                val resetProfileStore = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                return ResetPasswordDependencies(resetInteractor, resetAnalyticsTracker, resetProfileStore)
            }
            27 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // DeleteAccountViewModel needs only DeleteAccountInteractor from the scope.
                val deleteAccountInteractor = scope.get<DeleteAccountInteractor>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(DeleteAccountInteractor::class.java), qualifier = null)
                return DeleteAccountViewModel(deleteAccountInteractor)
            }
            28 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Resolves the unqualified HttpClient binding. The repository's requests therefore
                // use whatever configuration that registered client carries.
                val apiClient = scope.get<HttpClient>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(HttpClient::class.java), qualifier = null)
                return SubscriptionRepository(apiClient)
            }
            else -> {
                // Handles every kind not matched above. It builds SubscriptionSyncer from the
                // SubscriptionRepository binding, which kind 28 can construct, and from the
                // profile store. Those two bindings must be registered before this branch is
                // resolved.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val repo = scope.get<SubscriptionRepository>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(SubscriptionRepository::class.java), qualifier = null)
                val profileState = scope.get<ProfileStore>(parameters = null, clazz = Reflection.getOrCreateKotlinClass(ProfileStore::class.java), qualifier = null)
                return SubscriptionSyncer(repo, profileState)
            }
        }
    }
}
