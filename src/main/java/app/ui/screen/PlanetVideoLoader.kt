/*
 * On Android only, this resolves the URI of the bundled planet.webm file and hands it to the view
 * model's player controller. On other platforms load returns without doing anything.
 */
package app.ui.screen

import app.device.Platform
import app.device.getPlatform
import app.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

class PlanetVideoLoader(private val viewModel: MainViewModel) {
    @OptIn(ExperimentalResourceApi::class)
    suspend fun load() {
        if (getPlatform() == Platform.Android) {
            viewModel.playerController.setupPlayback(Res.getUri(PLANET_FILE))
        }
    }

    private companion object { const val PLANET_FILE = "files/planet.webm" }
}
