// Stand-in for the sing-box core's libbox bindings (gomobile, not served by any registry): the entry
// point that builds a box from its config text. No Go runtime and no tunnel behind it.
package io.nekohasekai.libbox

object Libbox {
    /** A box for [configContent]; it does not run until [BoxService.start]. */
    @JvmStatic
    fun newService(configContent: String, platformInterface: PlatformInterface): BoxService =
        BoxService(configContent, platformInterface)
}
