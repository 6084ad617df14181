/*
 * Composable that passes its arguments straight to ProfileInfoRow, except that the two Long
 * colours go through toULong into Color, so each Long must hold a packed Compose colour value (as
 * from Color.value), not an ARGB int.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.Color
import app.ui2.ProfileInfoRow
import org.jetbrains.compose.resources.DrawableResource as ResourceItem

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
    ProfileInfoRow(modifier, headerText, underText, Color(headerTextColor.toULong()), image, Color(underTextColor.toULong()), showBackButton, navController)
}
