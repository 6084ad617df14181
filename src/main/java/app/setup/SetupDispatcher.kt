package app.setup

import account.AccountViewModel
import actions.PromocodeViewModel
import actions.ReferralRepository
import app.auth.PushApi
import app.auth.SuspendRequestFunction
import app.billing2.SubscriptionFetcher
import app.billing2.SubscriptionViewModel
import app.deeplink.DeepLinkRouter
import app.deleteaccount.DeleteAccountInteractor
import app.deleteaccount.DeleteAccountViewModel
import app.device.DeviceIdProvider
import app.device.StateHolder
import app.di.DefinitionDispatcher
import app.di2.ConnectionStateFlow
import app.di2.DefinitionFactory
import app.language.LanguageInteractor
import app.language.LanguageViewModel
import app.login.AuthRepository
import app.login.LoginViewModel
import app.login.LogoutUseCase
import app.login.SignInInteractor
import app.onboarding2.OnboardingViewModel
import app.paywall.PaywallInteractor
import app.paywall.PaywallPresenter
import app.profile.ClientSyncer
import app.profile.ProfileStore
import app.proxy.ui.SplitAppsViewModel
import app.servers.ServerSync
import app.servers.ServersState
import app.session.ConfirmEmailUseCase
import app.session.SessionViewModel
import app.signup.RegistrationRepository
import app.signup.SignUpFlow
import app.signup.SignUpViewModel
import app.state.MainViewModel
import app.state.SearchRepository
import app.store.StoreApi
import app.ui.screen.ViewModelDependencies
import app.vpn.ui.ResetPasswordDependencies
import app.vpn.ui.ResetPasswordInteractor
import definitions.Definition
import definitions.DefinitionKind
import instances.NewInstanceFactory
import instances.SingleFactory
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.a
import kotlinx.serialization.descriptors.b
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import modules.DependencyModule
import navigation.NavigationState
import navigator.NavigationController
import okhttp3.OkHttpClient
import pipes.KeyValuePair
import pipes.PropertyKey
import plugins.ApplicationScope
import plugins.PlatformBehavior
import plugins.ResponseTransformer
import registry.RootScope
import request.RequestPhases
import response.ResponsePhases
import servers.fetch.ServersRepository
import subscription.data.SubscriptionRepository
import subscription.data.SubscriptionSyncAction
import app.ui2.FloatLerp
import events.VpnManager

/**
 * Shared implementation of several small functions, selected by [kind]:
 * client setup, key mapping, library callbacks and dependency module declarations.
 */
class SetupDispatcher(val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * The caller picks the branch once through the constructor kind. p1 must be the type that
     * branch casts to, or the cast throws ClassCastException. Every branch returns Unit except
     * those that map or convert a value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val ContentNegotiation = p1 as NetworkClient
            val ContentNegotiation1 = ApplicationScope.logger
            // The render interceptor runs in the request pipeline before the body is sent, so
            // outgoing bodies pass through JsonConfigurator first.
            ContentNegotiation.requestPipeline.intercept(RequestPhases.render, JsonConfigurator(3, null, 2))
            val HttpResponseValidator = ResponsePhases.parse
            val transformer = ResponseTransformer(ContentNegotiation, null)
            val responsePipeline = ContentNegotiation.responsePipeline
            // Both interceptors are registered on the same parse phase. Within one phase the
            // pipeline runs them in registration order, so ResponseTransformer sees the response
            // before PlatformBehavior.
            responsePipeline.intercept(HttpResponseValidator, transformer)
            responsePipeline.intercept(HttpResponseValidator, PlatformBehavior(3, null))
            Unit
        }

        1 -> {
            // The cast still checks the argument type even though nothing else happens, so a wrong
            // argument fails here instead of being ignored.
            val ContentNegotiation = p1 as NavigationState
            Unit
        }

        // This branch accepts any argument, including null, and does nothing.
        2 -> Unit
        3 -> {
            val ContentNegotiation = p1 as Map.Entry<*, *>
            // This maps an entry keyed by PropertyKey to a pair keyed by its name. Branch 4 does
            // the reverse, so a map converted one way and then back keeps the same keys. The key
            // must really be a PropertyKey, or the cast throws.
            KeyValuePair(
                (ContentNegotiation.key as PropertyKey).name,
                ContentNegotiation.value
            )
        }

        4 -> {
            val ContentNegotiation = p1 as Map.Entry<*, *>
            // The key must be a String. It is turned into a PropertyKey through
            // FloatLerp.toPropertyKey, the same conversion branch 6 uses, so the two produce equal
            // keys for equal strings.
            KeyValuePair(
                FloatLerp.toPropertyKey(ContentNegotiation.key as String),
                ContentNegotiation.value
            )
        }

        5 -> {
            val ContentNegotiation = p1 as PropertyKey
            // This is the single-key form of branch 3's key mapping.
            ContentNegotiation.name
        }

        6 -> {
            val ContentNegotiation = p1 as String
            // This is the single-key form of branch 4's key mapping.
            FloatLerp.toPropertyKey(ContentNegotiation)
        }

        // Branches 7 to 13 only cast the argument and forward it to a library helper. The result
        // is whatever that helper returns.
        7 -> CoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        8 -> ExecutorCoroutineDispatcher.Key.a(p1 as CoroutineContext.Element)
        9 -> DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner<*>)
        10 -> a(p1 as ClassSerialDescriptorBuilder)
        11 -> b(p1 as ClassSerialDescriptorBuilder)
        12 -> JsonElementSerializer.a(p1 as ClassSerialDescriptorBuilder)
        13 -> JsonObject.a(p1 as Map.Entry<*, *>)
        14 -> {
            val ContentNegotiation = p1 as OkHttpClient.Builder
            // These three builder flags are set before the client is built. A client built
            // afterwards from this builder carries them, and one built earlier does not.
            ContentNegotiation.h = false
            ContentNegotiation.i = false
            ContentNegotiation.f = true
            Unit
        }

        15 -> {
            val ContentNegotiation = p1 as OkHttpClient
            // As in branch 1, only the cast has an effect.
            Unit
        }

        16 -> {
            // The result is four spaces followed by the class of the function object, not its
            // output. Use it for indented text only.
            val ContentNegotiation = p1 as Function3<*, *, *>
            "    " + ContentNegotiation::class
        }

        17 -> {
            // Branches 17 to 27 fill a DependencyModule. Each Definition binds one type in the
            // root scope, with no extra qualifier and no secondary types. The numbered
            // DefinitionDispatcher or DefinitionFactory selects the code that builds the instance,
            // so changing a number rebinds the type to a different constructor.
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                StateHolder::class,
                null,
                DefinitionDispatcher(9),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            // createdAtStart is read once and reused for every definition in this module. Each
            // singleton is queued for eager creation right after it is registered, so the queue
            // keeps the registration order.
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            // NetworkClient is registered in the same module as StateHolder, DeepLinkRouter and
            // DeviceIdProvider. Branch 0 receives a NetworkClient and sets up its pipelines.
            val definition_2 = Definition(
                rootQualifier,
                NetworkClient::class,
                null,
                DefinitionDispatcher(10),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            val definition_3 = Definition(
                rootQualifier,
                DeepLinkRouter::class,
                null,
                DefinitionDispatcher(11),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_3 = SingleFactory(definition_3)
            ContentNegotiation.register(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_3)
            val definition_4 = Definition(
                rootQualifier,
                DeviceIdProvider::class,
                null,
                DefinitionDispatcher(12),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_4 = SingleFactory(definition_4)
            ContentNegotiation.register(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_4)
            Unit
        }

        18 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                SearchRepository::class,
                null,
                DefinitionFactory(15),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            // With a single definition, the flag is read inline instead of being cached.
            if (ContentNegotiation.createdAtStart) ContentNegotiation.prepareForStart(factory)
            Unit
        }

        19 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                StoreApi::class,
                null,
                DefinitionFactory(13),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                SubscriptionFetcher::class,
                null,
                DefinitionFactory(14),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            Unit
        }

        20 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                ConnectionStateFlow::class,
                null,
                DefinitionFactory(20),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                VpnManager::class,
                null,
                DefinitionFactory(21),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            Unit
        }

        21 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                ProfileStore::class,
                null,
                DefinitionFactory(5),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                ClientSyncer::class,
                null,
                DefinitionFactory(6),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            val definition_3 = Definition(
                rootQualifier,
                PushApi::class,
                null,
                DefinitionFactory(7),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_3 = SingleFactory(definition_3)
            ContentNegotiation.register(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_3)
            val definition_4 = Definition(
                rootQualifier,
                SuspendRequestFunction::class,
                null,
                DefinitionFactory(8),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_4 = SingleFactory(definition_4)
            ContentNegotiation.register(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_4)
            val definition_5 = Definition(
                rootQualifier,
                ResetPasswordInteractor::class,
                null,
                DefinitionFactory(9),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_5 = SingleFactory(definition_5)
            ContentNegotiation.register(factory_5)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_5)
            val definition_6 = Definition(
                rootQualifier,
                DeleteAccountInteractor::class,
                null,
                DefinitionFactory(10),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_6 = SingleFactory(definition_6)
            ContentNegotiation.register(factory_6)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_6)
            val definition_7 = Definition(
                rootQualifier,
                ConfirmEmailUseCase::class,
                null,
                DefinitionFactory(11),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_7 = SingleFactory(definition_7)
            ContentNegotiation.register(factory_7)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_7)
            val definition_8 = Definition(
                rootQualifier,
                ReferralRepository::class,
                null,
                DefinitionFactory(12),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_8 = SingleFactory(definition_8)
            ContentNegotiation.register(factory_8)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_8)
            Unit
        }

        22 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                ServersRepository::class,
                null,
                DefinitionFactory(2),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                ServersState::class,
                null,
                DefinitionFactory(3),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            val definition_3 = Definition(
                rootQualifier,
                ServerSync::class,
                null,
                DefinitionFactory(4),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_3 = SingleFactory(definition_3)
            ContentNegotiation.register(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_3)
            Unit
        }

        23 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            // SubscriptionRepository and SubscriptionSyncAction are built through
            // DefinitionDispatcher 28 and 29, not through DefinitionFactory. The same number can
            // mean different builders in the two classes.
            val definition = Definition(
                rootQualifier,
                SubscriptionRepository::class,
                null,
                DefinitionDispatcher(28),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                SubscriptionSyncAction::class,
                null,
                DefinitionDispatcher(29),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            Unit
        }

        24 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                AuthRepository::class,
                null,
                DefinitionFactory(16),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                SignInInteractor::class,
                null,
                DefinitionFactory(17),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            val definition_3 = Definition(
                rootQualifier,
                LogoutUseCase::class,
                null,
                DefinitionFactory(18),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_3 = SingleFactory(definition_3)
            ContentNegotiation.register(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_3)
            val definition_4 = Definition(
                rootQualifier,
                PaywallInteractor::class,
                null,
                DefinitionFactory(19),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_4 = SingleFactory(definition_4)
            ContentNegotiation.register(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_4)
            Unit
        }

        25 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            // These are Factory definitions, so every lookup creates a new instance through
            // NewInstanceFactory. None of them is passed to prepareForStart, so createdAtStart
            // never creates them eagerly.
            val definition = Definition(
                rootQualifier,
                ViewModelDependencies::class,
                null,
                DefinitionDispatcher(13),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory = NewInstanceFactory(definition)
            ContentNegotiation.register(factory)
            val definition_2 = Definition(
                rootQualifier,
                OnboardingViewModel::class,
                null,
                DefinitionDispatcher(19),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_2 = NewInstanceFactory(definition_2)
            ContentNegotiation.register(factory_2)
            val definition_3 = Definition(
                rootQualifier,
                LoginViewModel::class,
                null,
                DefinitionDispatcher(20),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_3 = NewInstanceFactory(definition_3)
            ContentNegotiation.register(factory_3)
            val definition_4 = Definition(
                rootQualifier,
                AccountViewModel::class,
                null,
                DefinitionDispatcher(21),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_4 = NewInstanceFactory(definition_4)
            ContentNegotiation.register(factory_4)
            val definition_5 = Definition(
                rootQualifier,
                SignUpViewModel::class,
                null,
                DefinitionDispatcher(22),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_5 = NewInstanceFactory(definition_5)
            ContentNegotiation.register(factory_5)
            val definition_6 = Definition(
                rootQualifier,
                LanguageViewModel::class,
                null,
                DefinitionDispatcher(23),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_6 = NewInstanceFactory(definition_6)
            ContentNegotiation.register(factory_6)
            val definition_7 = Definition(
                rootQualifier,
                SubscriptionViewModel::class,
                null,
                DefinitionDispatcher(24),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_7 = NewInstanceFactory(definition_7)
            ContentNegotiation.register(factory_7)
            val definition_8 = Definition(
                rootQualifier,
                MainViewModel::class,
                null,
                DefinitionDispatcher(25),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_8 = NewInstanceFactory(definition_8)
            ContentNegotiation.register(factory_8)
            val definition_9 = Definition(
                rootQualifier,
                ResetPasswordDependencies::class,
                null,
                DefinitionDispatcher(26),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_9 = NewInstanceFactory(definition_9)
            ContentNegotiation.register(factory_9)
            val definition_10 = Definition(
                rootQualifier,
                DeleteAccountViewModel::class,
                null,
                DefinitionDispatcher(27),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_10 = NewInstanceFactory(definition_10)
            ContentNegotiation.register(factory_10)
            // The dispatcher numbers are not in registration order: 13, then 19 to 27, then 14 to
            // 18. Match each type by its number, not by its position in this list.
            val definition_11 = Definition(
                rootQualifier,
                SessionViewModel::class,
                null,
                DefinitionDispatcher(14),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_11 = NewInstanceFactory(definition_11)
            ContentNegotiation.register(factory_11)
            val definition_12 = Definition(
                rootQualifier,
                subscription.viewmodel.SubscriptionViewModel::class,
                null,
                DefinitionDispatcher(15),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_12 = NewInstanceFactory(definition_12)
            ContentNegotiation.register(factory_12)
            val definition_13 = Definition(
                rootQualifier,
                PromocodeViewModel::class,
                null,
                DefinitionDispatcher(16),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_13 = NewInstanceFactory(definition_13)
            ContentNegotiation.register(factory_13)
            val definition_14 = Definition(
                rootQualifier,
                PaywallPresenter::class,
                null,
                DefinitionDispatcher(17),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_14 = NewInstanceFactory(definition_14)
            ContentNegotiation.register(factory_14)
            val definition_15 = Definition(
                rootQualifier,
                SplitAppsViewModel::class,
                null,
                DefinitionDispatcher(18),
                DefinitionKind.Factory,
                emptyList()
            )
            val factory_15 = NewInstanceFactory(definition_15)
            ContentNegotiation.register(factory_15)
            Unit
        }

        26 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                RegistrationRepository::class,
                null,
                DefinitionFactory(0),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            val createdAtStart = ContentNegotiation.createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForStart(factory)
            val definition_2 = Definition(
                rootQualifier,
                SignUpFlow::class,
                null,
                DefinitionFactory(1),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory_2 = SingleFactory(definition_2)
            ContentNegotiation.register(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForStart(factory_2)
            Unit
        }

        27 -> {
            val ContentNegotiation = p1 as DependencyModule
            val rootQualifier = RootScope.qualifier
            val definition = Definition(
                rootQualifier,
                LanguageInteractor::class,
                null,
                DefinitionFactory(22),
                DefinitionKind.Singleton,
                emptyList()
            )
            val factory = SingleFactory(definition)
            ContentNegotiation.register(factory)
            if (ContentNegotiation.createdAtStart) ContentNegotiation.prepareForStart(factory)
            Unit
        }

        28 -> {
            val ContentNegotiation = p1 as NavigationController
            // Setting launchSingleTop means navigating to the current top destination reuses it
            // instead of stacking a copy.
            ContentNegotiation.launchSingleTop = true
            Unit
        }

        else -> {
            // Any kind without its own branch, including negative values, falls through to here
            // and behaves like kind 28. An unexpected kind therefore fails only if p1 is not a
            // NavigationController.
            val ContentNegotiation = p1 as NavigationController
            ContentNegotiation.launchSingleTop = true
            Unit
        }
    }
}
