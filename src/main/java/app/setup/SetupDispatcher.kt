/*
 * Implements Function1 once and picks what each call does by the integer kind fixed at
 * construction, so one class serves as many unrelated callbacks. The low kinds set up HTTP
 * clients, convert map entries and keys between String and Ktor's CaseInsensitiveString, and carry
 * small coroutine, debug-probe and serialization helpers. Kinds 17 to 27 each receive a Koin
 * Module and register bindings whose instances are built by numbered DefinitionDispatcher or
 * DefinitionFactory objects, and every higher or negative kind sets single-top on a navigation
 * options builder. No state is kept besides kind, and each branch casts its argument, so a caller
 * must pass the type that branch expects.
 */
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
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.OkHttpClient
import servers.fetch.ServersRepository
import subscription.data.SubscriptionRepository
import subscription.data.SubscriptionSyncAction
import events.VpnManager
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import java.util.AbstractMap
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.internal.printQuoted
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared implementation of several small functions, selected by [kind]:
 * client setup, key mapping, library callbacks and dependency module declarations.
 */
@OptIn(KoinInternalApi::class)
class SetupDispatcher(val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * The when is evaluated on every call, and kind never changes, so an instance always runs the
     * same branch. Each branch casts p1 with as, which throws when the argument has another type,
     * or is null and the target type is non-null. The branch's value is the return value: Unit for
     * the configuration blocks, and a computed value for the converters and helpers.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Branch 0 configures an existing HttpClient in place. It creates no new client and
        // returns only Unit.
        0 -> {
            val ContentNegotiation = p1 as HttpClient
            // Ktor's default transformers: the render interceptor runs in the request pipeline
            // before the body is sent, and the response transformer and the platform one are
            // registered on the same parse phase, in that order.
            ContentNegotiation.defaultTransformers()
            // Unit is returned explicitly, so the branch's value does not depend on what
            // defaultTransformers returns.
            Unit
        }

        1 -> {
            // The cast is the branch's only effect. A PopUpToBuilder is left with its default
            // settings, and any other argument throws.
            val ContentNegotiation = p1 as PopUpToBuilder
            Unit
        }

        // Branch 2 never reads its argument, so it accepts any value, including null, and always
        // returns Unit.
        2 -> Unit
        3 -> {
            // A new java.util.AbstractMap.SimpleEntry is returned, not the input entry. The value
            // is carried over untouched, so only the key's type changes.
            val ContentNegotiation = p1 as Map.Entry<*, *>
            // This maps an entry keyed by CaseInsensitiveString to a pair keyed by its content.
            // Branch 4 does the reverse, so a map converted one way and then back keeps the same
            // keys. The key must really be a CaseInsensitiveString, or the cast throws.
            AbstractMap.SimpleEntry(
                (ContentNegotiation.key as CaseInsensitiveString).content,
                ContentNegotiation.value
            )
        }

        // Example: entries keyed "Accept" and "ACCEPT" both become CaseInsensitiveString keys that
        // compare equal. Each still keeps its own spelling as content, which branch 3 or branch 5
        // later hands back.
        4 -> {
            val ContentNegotiation = p1 as Map.Entry<*, *>
            // The key must be a String. It is turned into a CaseInsensitiveString through
            // caseInsensitive(), the same conversion branch 6 uses, so the two produce equal
            // keys for equal strings.
            AbstractMap.SimpleEntry(
                (ContentNegotiation.key as String).caseInsensitive(),
                ContentNegotiation.value
            )
        }

        // Branch 5 unwraps a key without changing its case. A key built by branch 6 from "X-Token"
        // gives back "X-Token", not a lowercased form.
        5 -> {
            val ContentNegotiation = p1 as CaseInsensitiveString
            ContentNegotiation.content
        }

        // Branch 6 wraps a plain String. Equality and hashing of the result ignore letter case,
        // which lets mixed-case spellings share one map slot.
        6 -> {
            val ContentNegotiation = p1 as String
            ContentNegotiation.caseInsensitive()
        }

        // Branches 7 to 13 are library lambdas (private in the libraries, so their bodies stand
        // here): the context keys' casts, the debug probes' unfinished-coroutine filter, the
        // empty descriptor builders, JsonElement's descriptor elements and JsonObject's entry text.
        7 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        // as? gives null instead of throwing when the element is some other kind of dispatcher, so
        // this key's cast accepts only an ExecutorCoroutineDispatcher. The outer cast still throws
        // for anything that is not a context element.
        8 -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        // The result is true unless a Job is present and completed. A missing context and a
        // context without a Job both produce null, and != true turns that null into true, so such
        // coroutines count as unfinished.
        9 -> (p1 as DebugProbesImpl.CoroutineOwner<*>).info.context?.get(Job)?.isCompleted != true
        // Branches 10 and 11 add no elements, so a descriptor built from such a builder has an
        // elementsCount of zero.
        10 -> (p1 as ClassSerialDescriptorBuilder).let { Unit }
        11 -> (p1 as ClassSerialDescriptorBuilder).let { Unit }
        // Every element of the library's JsonElement descriptor is copied under its own name. The
        // new descriptor therefore reports the same elementsCount and element names as
        // JsonElementSerializer's.
        12 -> (p1 as ClassSerialDescriptorBuilder).let {
            // The library's deferred element descriptors, read from its own JsonElement descriptor.
            val descriptor = JsonElementSerializer.descriptor
            // Elements are added in index order, so element i here has the same index as element i
            // in the source. A source with zero elements adds nothing.
            for (i in 0 until descriptor.elementsCount) {
                it.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i))
            }
        }
        // Example: the entry ("id", a JsonPrimitive holding 5) yields "id":5. printQuoted wraps
        // and escapes the key, and append uses the value's own toString.
        13 -> (p1 as Map.Entry<String, JsonElement>).let { (k, v) ->
            buildString { printQuoted(k); append(':'); append(v) }
        }
        14 -> {
            // Branch 14 changes the builder it is given and returns Unit. Any client built from
            // this builder afterwards carries these three settings.
            val ContentNegotiation = p1 as OkHttpClient.Builder
            // With redirects off, a 3xx response is returned to the caller as it is, rather than
            // being followed to its Location.
            ContentNegotiation.followRedirects(false)
            // OkHttp consults this flag only while redirects are followed. Keeping it false means
            // that turning followRedirects back on alone would still refuse redirects that switch
            // between HTTP and HTTPS.
            ContentNegotiation.followSslRedirects(false)
            // OkHttp then retries certain connectivity failures itself, such as by trying another
            // route, before an exception reaches the caller.
            ContentNegotiation.retryOnConnectionFailure(true)
            Unit
        }

        15 -> {
            // As in branch 1, only the cast has an effect: any OkHttpClient passes, and nothing is
            // changed.
            val ContentNegotiation = p1 as OkHttpClient
            Unit
        }

        16 -> {
            // The result is four spaces followed by the string form of the argument's runtime
            // KClass. Two function objects of the same class therefore give identical text.
            val ContentNegotiation = p1 as Function3<*, *, *, *>
            "    " + ContentNegotiation::class
        }

        17 -> {
            // Branches 17 to 27 fill a Koin Module. Each Definition binds one type in the
            // root scope, with no extra qualifier and no secondary types. The numbered
            // DefinitionDispatcher or DefinitionFactory selects the code that builds the instance,
            // so changing a number rebinds the type to a different constructor.
            val ContentNegotiation = p1 as Module
            // The root scope qualifier is read once per branch and used for every definition in
            // it, so all bindings made here live in the root scope.
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            // The arguments, in order, are: the scope qualifier, the bound class, the qualifier
            // (null), the builder that creates the instance, the kind, and the secondary types
            // (none).
            val definition = BeanDefinition(
                rootQualifier,
                StateHolder::class,
                null,
                DefinitionDispatcher(9),
                Kind.Singleton,
                emptyList()
            )
            // SingleInstanceFactory builds the StateHolder the first time it is requested and
            // returns that same object on later requests.
            val factory = SingleInstanceFactory(definition)
            // The factory is indexed under a key made from the bound class, the null qualifier and
            // the root scope qualifier. A lookup for StateHolder with no qualifier resolves
            // through this entry.
            ContentNegotiation.indexPrimaryType(factory)
            // _createdAtStart is read once and reused for every definition in this module. Each
            // singleton is queued for eager creation right after it is registered, so the queue
            // keeps the registration order.
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            // HttpClient is registered in the same module as StateHolder, DeepLinkRouter and
            // DeviceIdProvider. Branch 0 receives an HttpClient and sets up its pipelines.
            val definition_2 = BeanDefinition(
                rootQualifier,
                HttpClient::class,
                null,
                DefinitionDispatcher(10),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            val definition_3 = BeanDefinition(
                rootQualifier,
                DeepLinkRouter::class,
                null,
                DefinitionDispatcher(11),
                Kind.Singleton,
                emptyList()
            )
            // DeepLinkRouter is the third singleton in this module. When the module is created at
            // start, it is queued after StateHolder and HttpClient and before DeviceIdProvider.
            val factory_3 = SingleInstanceFactory(definition_3)
            ContentNegotiation.indexPrimaryType(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_3)
            // DeviceIdProvider is registered last and built by DefinitionDispatcher(12). When
            // _createdAtStart is set, it is also the last of the four queued for eager creation.
            val definition_4 = BeanDefinition(
                rootQualifier,
                DeviceIdProvider::class,
                null,
                DefinitionDispatcher(12),
                Kind.Singleton,
                emptyList()
            )
            val factory_4 = SingleInstanceFactory(definition_4)
            ContentNegotiation.indexPrimaryType(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_4)
            Unit
        }

        // Branch 18 registers only SearchRepository, built by DefinitionFactory(15), so the
        // _createdAtStart flag is read inline instead of into a local.
        18 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                SearchRepository::class,
                null,
                DefinitionFactory(15),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            // Example: when _createdAtStart is true, loading this module queues SearchRepository
            // for eager creation. When it is false, the repository is first built on its first
            // lookup.
            if (ContentNegotiation._createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            Unit
        }

        // Branch 19 binds StoreApi and SubscriptionFetcher to DefinitionFactory(13) and
        // DefinitionFactory(14). Both are singletons, and StoreApi is queued before
        // SubscriptionFetcher when the module is created at start.
        19 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                StoreApi::class,
                null,
                DefinitionFactory(13),
                Kind.Singleton,
                emptyList()
            )
            // Indexing happens before the createdAtStart check, so the binding can be resolved
            // whether or not it is also queued for eager creation.
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                SubscriptionFetcher::class,
                null,
                DefinitionFactory(14),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            Unit
        }

        // Branch 20 binds ConnectionStateFlow and VpnManager to DefinitionFactory(20) and
        // DefinitionFactory(21), registered in that order.
        20 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                ConnectionStateFlow::class,
                null,
                DefinitionFactory(20),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                VpnManager::class,
                null,
                DefinitionFactory(21),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            Unit
        }

        // Branch 21 registers eight singletons, built in sequence by DefinitionFactory(5) through
        // DefinitionFactory(12), from ProfileStore to ReferralRepository. They all share the one
        // _createdAtStart value read after the first registration.
        21 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                ProfileStore::class,
                null,
                DefinitionFactory(5),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                ClientSyncer::class,
                null,
                DefinitionFactory(6),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            val definition_3 = BeanDefinition(
                rootQualifier,
                PushApi::class,
                null,
                DefinitionFactory(7),
                Kind.Singleton,
                emptyList()
            )
            val factory_3 = SingleInstanceFactory(definition_3)
            ContentNegotiation.indexPrimaryType(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_3)
            val definition_4 = BeanDefinition(
                rootQualifier,
                SuspendRequestFunction::class,
                null,
                DefinitionFactory(8),
                Kind.Singleton,
                emptyList()
            )
            val factory_4 = SingleInstanceFactory(definition_4)
            ContentNegotiation.indexPrimaryType(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_4)
            val definition_5 = BeanDefinition(
                rootQualifier,
                ResetPasswordInteractor::class,
                null,
                DefinitionFactory(9),
                Kind.Singleton,
                emptyList()
            )
            val factory_5 = SingleInstanceFactory(definition_5)
            ContentNegotiation.indexPrimaryType(factory_5)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_5)
            val definition_6 = BeanDefinition(
                rootQualifier,
                DeleteAccountInteractor::class,
                null,
                DefinitionFactory(10),
                Kind.Singleton,
                emptyList()
            )
            val factory_6 = SingleInstanceFactory(definition_6)
            ContentNegotiation.indexPrimaryType(factory_6)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_6)
            val definition_7 = BeanDefinition(
                rootQualifier,
                ConfirmEmailUseCase::class,
                null,
                DefinitionFactory(11),
                Kind.Singleton,
                emptyList()
            )
            val factory_7 = SingleInstanceFactory(definition_7)
            ContentNegotiation.indexPrimaryType(factory_7)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_7)
            val definition_8 = BeanDefinition(
                rootQualifier,
                ReferralRepository::class,
                null,
                DefinitionFactory(12),
                Kind.Singleton,
                emptyList()
            )
            val factory_8 = SingleInstanceFactory(definition_8)
            ContentNegotiation.indexPrimaryType(factory_8)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_8)
            Unit
        }

        // Branch 22 binds the three server types to DefinitionFactory(2), (3) and (4). The same
        // factory class with another number builds a different type, so each number must stay
        // paired with its class here.
        22 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                ServersRepository::class,
                null,
                DefinitionFactory(2),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                ServersState::class,
                null,
                DefinitionFactory(3),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            val definition_3 = BeanDefinition(
                rootQualifier,
                ServerSync::class,
                null,
                DefinitionFactory(4),
                Kind.Singleton,
                emptyList()
            )
            val factory_3 = SingleInstanceFactory(definition_3)
            ContentNegotiation.indexPrimaryType(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_3)
            Unit
        }

        // Branch 23 builds its two singletons with DefinitionDispatcher(28) and
        // DefinitionDispatcher(29). Branches 18 to 22 use DefinitionFactory instead.
        23 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                SubscriptionRepository::class,
                null,
                DefinitionDispatcher(28),
                Kind.Singleton,
                emptyList()
            )
            // SubscriptionRepository is registered before SubscriptionSyncAction, so it is also
            // queued first when the module is created at start.
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                SubscriptionSyncAction::class,
                null,
                DefinitionDispatcher(29),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            Unit
        }

        // Branch 24 registers four singletons built by DefinitionFactory(16) through
        // DefinitionFactory(19), in order from AuthRepository to PaywallInteractor.
        24 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                AuthRepository::class,
                null,
                DefinitionFactory(16),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                SignInInteractor::class,
                null,
                DefinitionFactory(17),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            val definition_3 = BeanDefinition(
                rootQualifier,
                LogoutUseCase::class,
                null,
                DefinitionFactory(18),
                Kind.Singleton,
                emptyList()
            )
            val factory_3 = SingleInstanceFactory(definition_3)
            ContentNegotiation.indexPrimaryType(factory_3)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_3)
            val definition_4 = BeanDefinition(
                rootQualifier,
                PaywallInteractor::class,
                null,
                DefinitionFactory(19),
                Kind.Singleton,
                emptyList()
            )
            val factory_4 = SingleInstanceFactory(definition_4)
            ContentNegotiation.indexPrimaryType(factory_4)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_4)
            Unit
        }

        // Branch 25 registers fifteen factory bindings. Their builder numbers run
        // DefinitionDispatcher(13), then 19 to 27, then 14 to 18, so each number is tied to its
        // class rather than to its position in the list.
        25 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            // These are Factory definitions, so every lookup creates a new instance through
            // FactoryInstanceFactory. None of them is passed to prepareForCreationAtStart, so createdAtStart
            // never creates them eagerly.
            val definition = BeanDefinition(
                rootQualifier,
                ViewModelDependencies::class,
                null,
                DefinitionDispatcher(13),
                Kind.Factory,
                emptyList()
            )
            // FactoryInstanceFactory keeps no instance, so two requests for ViewModelDependencies
            // return two distinct objects.
            val factory = FactoryInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                OnboardingViewModel::class,
                null,
                DefinitionDispatcher(19),
                Kind.Factory,
                emptyList()
            )
            val factory_2 = FactoryInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            val definition_3 = BeanDefinition(
                rootQualifier,
                LoginViewModel::class,
                null,
                DefinitionDispatcher(20),
                Kind.Factory,
                emptyList()
            )
            val factory_3 = FactoryInstanceFactory(definition_3)
            ContentNegotiation.indexPrimaryType(factory_3)
            val definition_4 = BeanDefinition(
                rootQualifier,
                AccountViewModel::class,
                null,
                DefinitionDispatcher(21),
                Kind.Factory,
                emptyList()
            )
            val factory_4 = FactoryInstanceFactory(definition_4)
            ContentNegotiation.indexPrimaryType(factory_4)
            val definition_5 = BeanDefinition(
                rootQualifier,
                SignUpViewModel::class,
                null,
                DefinitionDispatcher(22),
                Kind.Factory,
                emptyList()
            )
            val factory_5 = FactoryInstanceFactory(definition_5)
            ContentNegotiation.indexPrimaryType(factory_5)
            val definition_6 = BeanDefinition(
                rootQualifier,
                LanguageViewModel::class,
                null,
                DefinitionDispatcher(23),
                Kind.Factory,
                emptyList()
            )
            val factory_6 = FactoryInstanceFactory(definition_6)
            ContentNegotiation.indexPrimaryType(factory_6)
            val definition_7 = BeanDefinition(
                rootQualifier,
                SubscriptionViewModel::class,
                null,
                DefinitionDispatcher(24),
                Kind.Factory,
                emptyList()
            )
            val factory_7 = FactoryInstanceFactory(definition_7)
            ContentNegotiation.indexPrimaryType(factory_7)
            val definition_8 = BeanDefinition(
                rootQualifier,
                MainViewModel::class,
                null,
                DefinitionDispatcher(25),
                Kind.Factory,
                emptyList()
            )
            val factory_8 = FactoryInstanceFactory(definition_8)
            ContentNegotiation.indexPrimaryType(factory_8)
            val definition_9 = BeanDefinition(
                rootQualifier,
                ResetPasswordDependencies::class,
                null,
                DefinitionDispatcher(26),
                Kind.Factory,
                emptyList()
            )
            val factory_9 = FactoryInstanceFactory(definition_9)
            ContentNegotiation.indexPrimaryType(factory_9)
            val definition_10 = BeanDefinition(
                rootQualifier,
                DeleteAccountViewModel::class,
                null,
                DefinitionDispatcher(27),
                Kind.Factory,
                emptyList()
            )
            val factory_10 = FactoryInstanceFactory(definition_10)
            ContentNegotiation.indexPrimaryType(factory_10)
            // SessionViewModel takes DefinitionDispatcher(14), the number right after
            // ViewModelDependencies' 13, even though it is registered eleventh.
            val definition_11 = BeanDefinition(
                rootQualifier,
                SessionViewModel::class,
                null,
                DefinitionDispatcher(14),
                Kind.Factory,
                emptyList()
            )
            val factory_11 = FactoryInstanceFactory(definition_11)
            ContentNegotiation.indexPrimaryType(factory_11)
            // This binds subscription.viewmodel.SubscriptionViewModel, a different class from the
            // imported app.billing2.SubscriptionViewModel bound above. The two keys therefore do
            // not collide, despite the shared simple name.
            val definition_12 = BeanDefinition(
                rootQualifier,
                subscription.viewmodel.SubscriptionViewModel::class,
                null,
                DefinitionDispatcher(15),
                Kind.Factory,
                emptyList()
            )
            val factory_12 = FactoryInstanceFactory(definition_12)
            ContentNegotiation.indexPrimaryType(factory_12)
            val definition_13 = BeanDefinition(
                rootQualifier,
                PromocodeViewModel::class,
                null,
                DefinitionDispatcher(16),
                Kind.Factory,
                emptyList()
            )
            val factory_13 = FactoryInstanceFactory(definition_13)
            ContentNegotiation.indexPrimaryType(factory_13)
            val definition_14 = BeanDefinition(
                rootQualifier,
                PaywallPresenter::class,
                null,
                DefinitionDispatcher(17),
                Kind.Factory,
                emptyList()
            )
            val factory_14 = FactoryInstanceFactory(definition_14)
            ContentNegotiation.indexPrimaryType(factory_14)
            val definition_15 = BeanDefinition(
                rootQualifier,
                SplitAppsViewModel::class,
                null,
                DefinitionDispatcher(18),
                Kind.Factory,
                emptyList()
            )
            val factory_15 = FactoryInstanceFactory(definition_15)
            ContentNegotiation.indexPrimaryType(factory_15)
            Unit
        }

        // Branch 26 binds RegistrationRepository and SignUpFlow to DefinitionFactory(0) and
        // DefinitionFactory(1), the lowest builder numbers used in this class.
        26 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                RegistrationRepository::class,
                null,
                DefinitionFactory(0),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            val createdAtStart = ContentNegotiation._createdAtStart
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            val definition_2 = BeanDefinition(
                rootQualifier,
                SignUpFlow::class,
                null,
                DefinitionFactory(1),
                Kind.Singleton,
                emptyList()
            )
            val factory_2 = SingleInstanceFactory(definition_2)
            ContentNegotiation.indexPrimaryType(factory_2)
            if (createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory_2)
            Unit
        }

        // Branch 27 binds only LanguageInteractor, built by DefinitionFactory(22), the highest
        // DefinitionFactory number used in this class.
        27 -> {
            val ContentNegotiation = p1 as Module
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val definition = BeanDefinition(
                rootQualifier,
                LanguageInteractor::class,
                null,
                DefinitionFactory(22),
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            ContentNegotiation.indexPrimaryType(factory)
            // As in branch 18, the single binding lets the flag be read inline. LanguageInteractor
            // is queued for eager creation only when the module was declared with createdAtStart.
            if (ContentNegotiation._createdAtStart) ContentNegotiation.prepareForCreationAtStart(factory)
            Unit
        }

        // Branch 28 sets single-top. Navigating to a destination that is already on top of the
        // back stack then reuses it instead of pushing a second copy.
        28 -> {
            val ContentNegotiation = p1 as NavOptionsBuilder
            ContentNegotiation.launchSingleTop = true
            Unit
        }

        else -> {
            // Every kind not matched above, including values over 28 and negative values, lands
            // here and behaves exactly like kind 28. With a NavOptionsBuilder it sets single-top;
            // any other argument throws on the cast.
            val ContentNegotiation = p1 as NavOptionsBuilder
            ContentNegotiation.launchSingleTop = true
            Unit
        }
    }
}
