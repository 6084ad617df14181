/*
 * Shows the language screen as a Scaffold. Its top bar carries the settings_language title and a
 * back arrow that calls navigateUp. The body is LanguageListContent, given the Scaffold's padding,
 * the caller's modifier or a plain Modifier, and the collected state.
 */
package app.ui.screen

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing2.LanguageListContent
import app.language.LanguageViewModel
import app.resources.Res
import app.resources.settings_language
import app.ui.ButtonComponents
import app.ui.Kind
import org.jetbrains.compose.resources.stringResource

/**
 * The language screen (route `language`): the list of the app's languages under a top bar whose
 * back arrow leaves the screen.
 */
@Composable
fun LanguageSelector(
    modifier: Modifier? = null,
    navController: NavController,
    viewModel: LanguageViewModel,
) {
    // The state is passed on as a State object rather than its value, so LanguageListContent reads
    // the current value itself.
    val state = viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            ButtonComponents.TopBar(stringResource(Res.string.settings_language), null, Kind.BACK, { navController.navigateUp() }, null, currentComposer, 0, 0)
        },
    ) { paddingValues ->
        LanguageListContent(paddingValues, modifier ?: Modifier, state, viewModel)
    }
}
