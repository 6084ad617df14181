package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Hands out the definitions of a Koin [scope] by class, qualifier first, as CancellationHandler asks for them. */
class ServiceLocator(private val scope: Scope) {
    /**
     * Koin's own get takes the class before the qualifier, so the arguments are passed in Koin's
     * order here.
     */
    fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
        scope.get(clazz, qualifier, parameters)
}
