package app.paywall

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import account.AccountViewModel
import account.NavigationAction
import app.resources.Res
import app.resources.accountHeader
import app.resources.deleteAccountLabel
import app.ui4.getArrowBackIcon
import org.jetbrains.compose.resources.stringResource

/** The account screen's bar: back, the title, and the delete-account action. */
@Composable
internal fun AccountTopBar(navController: NavController, viewModel: AccountViewModel) {
    TopAppBar(
        title = { Text(text = stringResource(Res.string.accountHeader), color = Color.White) },
        windowInsets = WindowInsets.statusBars,
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(getArrowBackIcon(), contentDescription = null, tint = Color.White)
            }
        },
        actions = {
            IconButton(onClick = NavigationAction(viewModel, navController, 0)) {
                Text(text = stringResource(Res.string.deleteAccountLabel), color = Color.Red)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = androidx.compose.ui.unit.Dp(0f),
    )
}
