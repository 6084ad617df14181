package app.root

/**
 * The value DefinitionDispatcher kind 8 binds; RootActivity's module registers it
 * (app/root/support/RootDefinitions.kt).
 */
class Placeholder(val value: Int)
