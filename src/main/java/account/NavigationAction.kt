/*
 * Click handler for the settings navigation rows. The kind fixed at construction picks both the
 * event sent to the ViewModel and the route, which is opened with NavConfig::singleTop options.
 */
package account

import androidx.navigation.NavController
import app.onboarding2.NavConfig

/** 设置页的跳转点击：先上报事件，再导航到对应页面 */
internal class NavigationAction(
    private val viewModel: AccountViewModel,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 opens delete_account, and any other value opens reset_password.
        when (kind) {
            0 -> {
                viewModel.sendEvent(DeleteAccountEvent)
                navController.navigate("delete_account", NavConfig::singleTop)
            }
            else -> {
                viewModel.sendEvent(AccountHolder)
                navController.navigate("reset_password", NavConfig::singleTop)
            }
        }
    }
}
