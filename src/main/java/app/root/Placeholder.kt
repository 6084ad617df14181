package app.root

/** The value DefinitionDispatcher kind 8 binds; no module body registers it. */
class Placeholder(val value: Int)
