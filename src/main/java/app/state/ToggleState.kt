package app.state

/** A switch's on/off value, which CancellationHandler's default kind sets. */
class ToggleState(var enabled: Boolean = false)
