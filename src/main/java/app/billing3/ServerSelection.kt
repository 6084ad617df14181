package app.billing3

/**
 * The server the user picked, or none yet.
 */
sealed interface ServerSelection

/**
 * A data class, so selections with the same serverId compare equal.
 */
data class ServerSelected(val serverId: Int) : ServerSelection

data object Unselected : ServerSelection
