package app.ui

import eh.Logs
import p5.a0_2
import p5.e0_2

/**
 * Only logs player errors and takes no recovery action.
 */
internal class PlayerErrorListener : e0_2 {
    override fun t(error: a0_2) {
        Logs.log("player error", "AndroidPlayerController", error)
    }
}
