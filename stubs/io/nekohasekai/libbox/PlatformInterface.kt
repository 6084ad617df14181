// Stand-in for the sing-box core's libbox PlatformInterface (gomobile, not served by any registry):
// what the app hands the core for the platform's services. The stand-in box asks nothing of it, so
// none of the real interface's members (the tunnel, the network monitors) are here.
package io.nekohasekai.libbox

interface PlatformInterface
