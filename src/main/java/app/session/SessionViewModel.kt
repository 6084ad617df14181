/*
 * View model for the code confirmation screen. State starts with a zero countdown and a trial
 * period taken from the stored profile. The init block sends AccountState, which processEvent maps
 * to waitForCooldown, so a send recorded in preferences less than 59 seconds ago resumes the
 * cooldown. ErrorItem resends the code to the profile email and stores the send time; a failure is
 * sent as an effect.
 */
package app.session

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.billing3.ProfileData
import app.prefs.PrefValues
import app.profile.ProfileStore
import app.servers.ServerSync
import app.settings.SettingsStore
import app.support.ResendPolicy
import app.util.toTrialPeriod
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import subscription.data.SubscriptionSyncAction

class SessionViewModel(
    val interactor: ConfirmEmailUseCase,
    val invalidateSubscription: SubscriptionSyncAction,
    val invalidateServers: ServerSync,
    val profileState: ProfileStore,
    val pref: SettingsStore,
) : BaseViewModel<ConfirmEmailState, LoginAction, ShowError>() {

    init {
        // Counts the resend countdown down once per second
        viewModelScope.launch {
            while (true) {
                delay(1000L)
                // Decrements only while the countdown is positive, so it stops at 0 while the loop
                // keeps running for the life of viewModelScope.
                if (state.value.countdown > 0L) {
                    updateState { it.copy(countdown = it.countdown - 1) }
                }
            }
        }
        sendEvent(AccountState)
    }

    override fun createInitialState(): ConfirmEmailState {
        // A profile that is not ProfileData gives null here, and null is passed on to
        // toTrialPeriod.
        val profile = (profileState.getProfile() as? ProfileData)?.welcomeTrial
        return ConfirmEmailState(
            0L, true,
            toTrialPeriod(profile),
        )
    }

    override suspend fun handleEvent(event: LoginAction) {
        processEvent(event)
    }

    suspend fun processEvent(event: LoginAction) {
        when (event) {
            is Continue -> {
                // Launched separately, so handleEvent returns without waiting for the code to be
                // processed.
                viewModelScope.launch { loadAndSaveCoroutine(this@SessionViewModel, event) }
            }

            AccountState -> waitForCooldown()
            is ErrorItem -> {
                val email = (profileState.getProfile() as? ProfileData)?.email
                // Nothing happens unless the policy allows a send and the profile has an email.
                if (ResendPolicy.canSendCode(state.value) && email != null) {
                    val err = interactor.sendCode(email).exceptionOrNull()
                    if (err == null) {
                        // The stored epoch seconds are what waitForCooldown later measures elapsed
                        // time from.
                        PrefValues.putLong(
                            pref,
                            "time_response",
                            Clock.System.now().epochSeconds,
                        )
                        waitForCooldown()
                    } else {
                        sendEffect { ErrorStateMapper(err) }
                    }
                }
            }
        }
    }

    // Restarts the countdown when the last code was sent less than 59 seconds ago
    suspend fun waitForCooldown() {
        // A missing key becomes -1, which fails the lastTime > 0 check below.
        val lastTime = PrefValues.getLong(pref, "time_response") ?: -1L
        val elapsed = Clock.System.now().epochSeconds - lastTime
        // For a send at 1000 and now 1020, elapsed is 20, which is under 59, so CountdownLambda
        // gets the state and 20.
        if (lastTime > 0L && elapsed < 59L) {
            updateState { CountdownLambda(it, elapsed) }
        }
    }
}
