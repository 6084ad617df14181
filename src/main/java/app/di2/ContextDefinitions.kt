/*
 * Registers eight singletons in the receiving Koin module, all in the root scope: two
 * SettingsStore definitions told apart by the "app_pref" and "user_pref" qualifiers, then
 * unqualified ContextHolder, AnalyticsTracker, GoogleAuthManager, BillingManager, PushManager and
 * InstalledAppsRepository. Each goes through the same steps: a BeanDefinition naming the type,
 * qualifier and factory is wrapped in a SingleInstanceFactory and indexed under its type, then
 * prepared for creation at start only when the module is flagged for it. Seven factories are
 * ContextFactory objects holding appContext and their own number; GoogleAuthManager's comes from
 * DefinitionDispatcher(0) and gets no context.
 */
package app.di2

import analytics.AnalyticsTracker
import android.content.Context
import animation.layer.ContextFactory
import app.apps.InstalledAppsRepository
import app.billing.BillingManager
import app.di.DefinitionDispatcher
import app.login.GoogleAuthManager
import app.push.PushManager
import app.settings.SettingsStore
import app.util.ContextHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

/** The singletons built on the application context (moved out of actions/ConfigBlock kind 5). */
@OptIn(KoinInternalApi::class)
fun Module.contextDefinitions(appContext: Context) {
    val module = this
    // The two SettingsStore definitions differ only by these qualifiers, so
    // "app_pref" and "user_pref" must stay distinct.
    val appPrefQualifier = named("app_pref")
    // The number is the only argument that differs between the ContextFactory objects below (0 to
    // 6, in order), so each number must stay with the type it is registered under.
    val appPrefFactory = ContextFactory(appContext, 0)
    // Root-scope definitions are the ones that koin.get and the root scope resolve without opening
    // a child scope.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val kind = Kind.Singleton
    // The empty secondary-type list means the definition is found only by SettingsStore with its
    // qualifier, not by any supertype.
    val appPrefDefinition = BeanDefinition(rootQualifier, SettingsStore::class, appPrefQualifier, appPrefFactory, kind, emptyList())
    val appPref = SingleInstanceFactory(appPrefDefinition)
    // indexPrimaryType stores the factory under a key made of type, qualifier and scope; without
    // this call no get could find the definition.
    module.indexPrimaryType(appPref)
    val createdAtStart = module._createdAtStart
    // Read once; every definition below is prepared for creation at start only when the module
    // is flagged createdAtStart.
    if (createdAtStart) {
        // AppModules.storageModule builds this module with a plain module { }, which leaves the
        // flag false, so there each singleton is created on its first get.
        module.prepareForCreationAtStart(appPref)
    }
    val userPrefQualifier = named("user_pref")
    val userPrefFactory = ContextFactory(appContext, 1)
    val userPrefDefinition = BeanDefinition(rootQualifier, SettingsStore::class, userPrefQualifier, userPrefFactory, kind, emptyList())
    val userPref = SingleInstanceFactory(userPrefDefinition)
    module.indexPrimaryType(userPref)
    if (createdAtStart) {
        module.prepareForCreationAtStart(userPref)
    }
    val localStoreFactory = ContextFactory(appContext, 2)
    val localStoreDefinition = BeanDefinition(rootQualifier, ContextHolder::class, null, localStoreFactory, kind, emptyList())
    val localStore = SingleInstanceFactory(localStoreDefinition)
    module.indexPrimaryType(localStore)
    if (createdAtStart) {
        module.prepareForCreationAtStart(localStore)
    }
    val clientFactory = ContextFactory(appContext, 3)
    val clientDefinition = BeanDefinition(rootQualifier, AnalyticsTracker::class, null, clientFactory, kind, emptyList())
    val client = SingleInstanceFactory(clientDefinition)
    module.indexPrimaryType(client)
    if (createdAtStart) {
        module.prepareForCreationAtStart(client)
    }
    val authFactory = DefinitionDispatcher(0)
    val authDefinition = BeanDefinition(rootQualifier, GoogleAuthManager::class, null, authFactory, kind, emptyList())
    val auth = SingleInstanceFactory(authDefinition)
    module.indexPrimaryType(auth)
    if (createdAtStart) {
        module.prepareForCreationAtStart(auth)
    }
    val repositoryFactory = ContextFactory(appContext, 4)
    val repositoryDefinition = BeanDefinition(rootQualifier, BillingManager::class, null, repositoryFactory, kind, emptyList())
    val repository = SingleInstanceFactory(repositoryDefinition)
    module.indexPrimaryType(repository)
    if (createdAtStart) {
        module.prepareForCreationAtStart(repository)
    }
    val serviceFactory = ContextFactory(appContext, 5)
    val serviceDefinition = BeanDefinition(rootQualifier, PushManager::class, null, serviceFactory, kind, emptyList())
    val service = SingleInstanceFactory(serviceDefinition)
    module.indexPrimaryType(service)
    if (createdAtStart) {
        module.prepareForCreationAtStart(service)
    }
    val connectionFactory = ContextFactory(appContext, 6)
    val connectionDefinition = BeanDefinition(rootQualifier, InstalledAppsRepository::class, null, connectionFactory, kind, emptyList())
    val connection = SingleInstanceFactory(connectionDefinition)
    module.indexPrimaryType(connection)
    if (createdAtStart) {
        module.prepareForCreationAtStart(connection)
    }
}
