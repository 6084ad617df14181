package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.resources.ResourceItem
import app.ui2.ComposeText

@Composable
fun SettingsHeaderContent(
    modifier: Modifier,
    headerText: String,
    underText: String,
    headerTextColor: Long,
    image: ResourceItem,
    underTextColor: Long,
    showBackButton: Boolean,
    navController: NavHostController,
) {
    // Passes every parameter straight through in the same order, so a reordered signature must be
    // matched in the call.
    ComposeText.SettingsHeader(modifier, headerText, underText, headerTextColor, image, underTextColor, showBackButton, navController)
}
