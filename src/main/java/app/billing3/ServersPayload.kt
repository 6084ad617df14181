package app.billing3

import kotlinx.serialization.Serializable

/**
 * The persisted server list, stored under its serial name.
 */
@Serializable
sealed interface ServersPayload
