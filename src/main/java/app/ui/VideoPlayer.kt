package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView

/**
 * The holder's player in a PlayerView without its built-in controls; the player is attached
 * again on update, so a player created or swapped in later is picked up.
 */
@Composable
fun VideoPlayer(modifier: Modifier? = null, playerController: ExoPlayerHolder) {
    // Read as state so that a player swapped in by the holder recomposes this and reaches the view
    // through update.
    val player by playerController.player.collectAsState()
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // The built-in play, pause and seek controls are hidden.
                useController = false
                this.player = player
            }
        },
        modifier = modifier ?: Modifier,
        update = { view -> view.player = player },
    )
}
