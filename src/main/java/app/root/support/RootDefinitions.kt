/*
 * Registers three Koin factory definitions for the given RootActivity. RootModuleFactory builds a
 * RootActivityProvider with selector 0 and an ExoPlayerHolder with selector 1, and
 * DefinitionDispatcher builds a Placeholder with selector 8. Each is a BeanDefinition in the root
 * scope with no qualifier and no secondary types, wrapped in a FactoryInstanceFactory and indexed
 * under its primary class.
 */
package app.root.support

import app.device.RootActivityProvider
import app.di.DefinitionDispatcher
import app.root.Placeholder
import app.ui.ExoPlayerHolder
import com.mirevex.argusvpn.feature.root.RootActivity
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** The definitions that RootActivity loads for itself (moved out of actions/ConfigBlock kind 25). */
@OptIn(KoinInternalApi::class)
fun Module.rootDefinitions(activity: RootActivity) {
    val module = this
    val navigatorFactory = RootModuleFactory(activity, 0)
    // All three definitions are bound to the root scope, so they resolve from the global scope
    // rather than from a child scope.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    // These three definitions use Kind.Factory with FactoryInstanceFactory and,
    // unlike block 5, have no prepareForCreationAtStart step.
    val kind = Kind.Factory
    val navigatorDefinition = BeanDefinition(rootQualifier, RootActivityProvider::class, null, navigatorFactory, kind, emptyList())
    // Factory kind means each get builds a new provider through navigatorFactory.
    module.indexPrimaryType(FactoryInstanceFactory(navigatorDefinition))
    val dialogFactory = DefinitionDispatcher(8)
    val dialogDefinition = BeanDefinition(rootQualifier, Placeholder::class, null, dialogFactory, kind, emptyList())
    module.indexPrimaryType(FactoryInstanceFactory(dialogDefinition))
    val themeFactory = RootModuleFactory(activity, 1)
    val themeDefinition = BeanDefinition(rootQualifier, ExoPlayerHolder::class, null, themeFactory, kind, emptyList())
    module.indexPrimaryType(FactoryInstanceFactory(themeDefinition))
}
