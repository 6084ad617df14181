/*
 * Prepares the shared player for the current URL and then marks it ready. The URL from urlState is
 * normalized, PlayerFactory runs as the suspend block on the Main dispatcher, the player rewinds
 * to position 0, and readyState flips to true.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.ui.ExoPlayerHolder
import app.ui.PlayerFactory
import app.ui4.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerReadyCoroutine(
    private val playerController: ExoPlayerHolder?,
    private val urlState: MutableState<String>,
    private val readyState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
    suspend fun run() {
        if (playerController != null) {
            val upgradeUrl = UrlUtils.normalize(
                urlState.value
            )
            withContext(
                Dispatchers.Main,
                PlayerFactory(playerController, upgradeUrl)
            )
        }
        if (playerController != null) {
            val player = playerController.player.value
            if (player != null) {
                player.seekTo(0L)
            }
        }
        // Set to true even when there is no controller or no player yet.
        readyState.value = true
    }
}
