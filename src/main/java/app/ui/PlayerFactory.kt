package app.ui

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the holder's player on first use (PlaybackSetupLambda in source form), then replaces
 * whatever it plays with the single item for [uri] and prepares it; run on the main thread.
 */
class PlayerFactory(
    val holder: ExoPlayerHolder,
    val uri: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The player is built only once; later calls reuse the instance in holder.player and only
        // swap its media.
        if (holder.player.value == null) {
            val context = holder.context
            // renderers factory with decoder fallback and extension renderer mode 2
            val renderersFactory = DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            val newPlayer = ExoPlayer.Builder(context, renderersFactory).build()
            // Playback starts as soon as prepare finishes, with no separate play call.
            newPlayer.playWhenReady = true
            // The single item loops.
            newPlayer.repeatMode = Player.REPEAT_MODE_ALL
            newPlayer.addListener(PlayerErrorListener())
            holder.player.value = newPlayer
        }
        val player = holder.player.value
        if (player != null) {
            // This replaces the whole playlist with this one item and plays it from the start,
            // even when uri is unchanged.
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
        }
    }
}
