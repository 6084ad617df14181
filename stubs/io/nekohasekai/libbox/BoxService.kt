// Stand-in for the sing-box core's libbox BoxService (gomobile, not served by any registry): a box
// that keeps its config text and can be started and closed. It opens no tunnel; as with the real
// core, start returning means the box runs and a failure to start is thrown.
package io.nekohasekai.libbox

class BoxService internal constructor(
    val configContent: String,
    private val platformInterface: PlatformInterface,
) {
    fun start() {
    }

    fun close() {
    }
}
