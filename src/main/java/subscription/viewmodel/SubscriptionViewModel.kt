/*
 * Mirrors the StateHolder's state into SubscriptionState and handles events, where selecting an
 * environment switches the profile while a loading flag is set.
 */
package subscription.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.device.Environment
import app.device.StateHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionViewModel(
    private val envManager: StateHolder
) : BaseViewModel<SubscriptionState, AccountHolder, Unit>() {

    init {
        // Each emission replaces status, from creation until viewModelScope is cancelled.
        envManager.stateFlow.onEach { profile ->
            updateState { it.copy(status = profile) }
        }.launchIn(viewModelScope)
    }

    /**
     * Seeds status from the holder's current state, so the first state is filled before any
     * emission arrives.
     */
    override fun createInitialState(): SubscriptionState =
        SubscriptionState(
            status = envManager.state,
            isLoading = false
        )

    override suspend fun handleEvent(event: AccountHolder) {
        when (event) {
            is EnvironmentSelected -> {
                // Loading covers the profile switch and is cleared once it returns.
                updateState { it.copy(isLoading = true) }
                envManager.setProfile(Environment(event.value))
                updateState { it.copy(isLoading = false) }
            }

            is DeviceTokenBody -> {
            }
        }
    }
}
