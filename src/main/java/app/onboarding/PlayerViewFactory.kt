/*
 * Acts as a view factory or update lambda, chosen by kind. Kind 1 builds a PlayerView from the
 * Context argument with its controls hidden. Any kind other than 0 or 1 rebinds an existing
 * PlayerView to the controller's current player.
 */
package app.onboarding

import android.content.Context
import androidx.compose.foundation.lazy.layout.s_2
import androidx.media3.ui.PlayerView
import app.ui.AndroidPlayerController

class PlayerViewFactory(
    private val playerController: AndroidPlayerController,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any =
        when (kind) {
            0 -> {
                s_2(
                    playerController,
                    6
                )
            }
            1 -> {
                PlayerView((p as Context), null).apply {
                    useController = false
                    player = playerController.player.value
                }
            }
            else -> {
                (p as PlayerView).apply {
                    player = playerController.player.value
                }
                // Returns Unit because this path only changes the view that was passed in.
                Unit
            }
        }
}
