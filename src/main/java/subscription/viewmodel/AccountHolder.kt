package subscription.viewmodel

import app.device.EnvName

/** Events of the debug panel. */
sealed interface AccountHolder

/** The environment [value] was picked. */
data class EnvironmentSelected(val value: EnvName) : AccountHolder

/** An entry of the panel that the view model takes no action on. */
object DeviceTokenBody : AccountHolder
