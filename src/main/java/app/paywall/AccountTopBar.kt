package app.paywall

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import account.AccountViewModel
import account.NavigationAction
import app.resources.Res
import app.resources.accountHeader
import app.settings2.ReceiverInvoker
import app.ui4.showStatusCard
import org.jetbrains.compose.resources.stringResource

/**
 * The account screen's bar (showStatusCard, as RouteContentLambda 6 builds it): back, the title,
 * and the menu with delete account.
 */
@Composable
internal fun AccountTopBar(navController: NavController, viewModel: AccountViewModel) {
    // The title is resolved here because stringResource needs composition. Both handlers are
    // rebuilt on every recomposition, with 1 and 0 choosing their cases.
    showStatusCard(
        stringResource(Res.string.accountHeader),
        ReceiverInvoker(1, navController),
        NavigationAction(viewModel, navController, 0),
    )
}
