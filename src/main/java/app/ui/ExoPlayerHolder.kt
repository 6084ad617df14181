package app.ui

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Holds at most one player instance as a flow, so observers see it become null after release.
 */
class ExoPlayerHolder(val context: Context) {
    var lastReleaseTime = 0L
    val player = MutableStateFlow<ExoPlayer?>(null)

    /** Plays [uri] on the holder's player, made on first use, on the main thread (as the onboarding tour does). */
    suspend fun setupPlayback(uri: String) = withContext(Dispatchers.Main, PlayerFactory(this, uri))

    /**
     * Releases the player and clears the flow; with no player it only sets the value to null again.
     */
    fun release() {
        val value = player.value
        if (value != null) {
            // Stops the playback thread, drops the listeners, resets the playback info to idle and
            // frees the surface.
            value.release()
        }
        // Cleared even when no player was held.
        player.value = null
    }
}
