// Stand-in for the sing-box core's libbox bindings (gomobile, not served by any registry): the
// callbacks through which the core reports the tunnel's state to the app.
package io.nekohasekai.libbox

interface CommandClientHandler {
    fun clearLogs()
    fun connected()
    fun disconnected(reason: String?)
    fun writeConnections(connections: Connections?)
    fun writeStatus(status: StatusMessage?)
    fun initializeClashMode(modeList: StringIterator, currentMode: String)
    fun updateClashMode(newMode: String)
    fun writeGroups(message: OutboundGroupIterator?)
    fun writeLogs(message: StringIterator?)
}

interface StringIterator {
    fun hasNext(): Boolean
    fun next(): String
}

interface OutboundGroupIterator {
    fun hasNext(): Boolean
    fun next(): OutboundGroup
}

/** One outbound group of the running configuration; the app hands it on unread. */
class OutboundGroup

/** The open connections; the app does not read them. */
class Connections

/** A status report of the running core; the app hands it on unread. */
class StatusMessage
