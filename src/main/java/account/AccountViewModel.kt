/*
 * Holds the settings screen state and reacts to its account events. A profile subscription starts
 * when the model is created. Every event is logged to analytics. Only logout does more: it raises
 * the loading flag and then runs the logout flow off the main thread.
 */
package account

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.LogoutUseCase
import app.profile.ProfileStore

/**
 * 设置页 ViewModel：处理登出、删除账户和修改密码事件
 */
internal class AccountViewModel(
    internal val profile: ProfileStore,
    internal val logoutInteractor: LogoutUseCase,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel<SettingsState, AccountEvent, AccountEvent>() {

    override fun createInitialState() = SettingsState("", true, true, false, false)

    init {
        // 启动时在 ViewModel 作用域内运行资料订阅
        viewModelScope.launch {
            ProfileSubscription(this@AccountViewModel).run()
        }
    }

    /**
     * Delete-account and change-password clicks are only logged here, because NavigationAction
     * does their navigation itself.
     */
    override suspend fun handleEvent(event: AccountEvent) {
        when (event) {
            LogOutEvent -> {
                analyticsService.logEvent("Log_Out_Button_Clicked", emptyMap())
                // isLoading is set before switching to IO, so the logout label shows its loading
                // text for the whole logout call.
                updateState {
                    it.copy(isLoading = true)
                }
                withContext(Dispatchers.IO) {
                    LogoutAction(this@AccountViewModel).run()
                }
            }
            DeleteAccountEvent -> {
                analyticsService.logEvent("Delete_Account_Button_Clicked", emptyMap())
            }
            AccountHolder -> {
                analyticsService.logEvent("Change_Password_Button_Clicked", emptyMap())
            }
        }
    }
}
