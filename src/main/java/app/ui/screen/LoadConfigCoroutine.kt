/*
 * Reads a bundled Lottie JSON file and parses it on the IO dispatcher. It then stores the
 * composition in the view model's state on the Main dispatcher.
 */
package app.ui.screen

import io.github.alexzhirkevich.compottie.LottieComposition as LottieParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadConfigCoroutine(private val viewModel: MainViewModel) : SuspendAction {
    override suspend fun invoke() {
        // The read and the decode run on the caller's dispatcher, before the switch to IO.
        val json = ResourceReader.open("composeResources/argusvpn.shared.generated.resources/files/lt_btn_connect.json").use { it.readBytes() }.decodeToString()

        val composition = withContext(Dispatchers.IO) {
            LottieParser(json)
        }

        // The state update is made on Main, after parsing has finished.
        withContext(Dispatchers.Main) {
            viewModel.updateState {
                state -> state.copy(lottieComposition = composition)
            }
        }
    }
}
