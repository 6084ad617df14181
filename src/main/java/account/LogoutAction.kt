/*
 * Calls the logout use case on the caller's dispatcher, then passes its result to LoginAction on
 * the main thread and returns what that produces.
 */
package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 登出流程：调用登出接口，再切回主线程处理结果 */
internal class LogoutAction(
    private val viewModel: AccountViewModel,
) {
    suspend fun run(): Any? {
        val result = viewModel.logoutInteractor()
        return withContext(Dispatchers.Main) {
            LoginAction(viewModel = viewModel, result = result).run()
        }
    }
}
