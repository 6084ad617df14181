/*
 * Logs every media3 playback error at error level through Napier, with the exception and a fixed
 * tag.
 */
package app.ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import io.github.aakira.napier.Napier

internal class PlayerErrorListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Napier.e("player error", error, "AndroidPlayerController")
    }
}
