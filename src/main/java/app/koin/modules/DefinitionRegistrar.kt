/*
 * Builds a module from each installed animation definition with one shared builder and registers
 * that module in ModuleRegistry.
 */
package app.koin.modules

import animation.AnimationDefinition
import registry.ModuleRegistry

class DefinitionRegistrar {
    val builder = ModuleBuilder()

    fun install(definition: AnimationDefinition<*>) {
        val module = builder.build(definition)
        ModuleRegistry.register(module)
    }
}
