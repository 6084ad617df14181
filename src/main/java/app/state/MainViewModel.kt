/*
 * Holds the rating screen's form state and turns its intents into state changes and one-shot
 * effects. Text input and each of the three rating taps pass the current state through a small
 * update object. Send marks loading, then submits the current ratings and text with the device
 * details. It emits a toast effect on success or an alert effect on failure, then clears loading.
 */
package app.state

import app.base.BaseViewModel

/** The rating screen: three ratings and a text, sent as feedback. */
internal class MainViewModel(
    private val searchRepository: SearchRepository,
) : BaseViewModel<RateAppState, Intent2, Effect>() {

    override fun createInitialState(): RateAppState = RateAppState(
        text = "",
        errorMessage = "",
        hasError = false,
        speedRate = 0,
        usabilityRate = 0,
        stabilityRate = 0,
        loading = false,
    )

    override suspend fun handleEvent(event: Intent2) {
        when (event) {
            is InputText -> updateState { TextLengthValidator(event)(it) }
            is OpenAction -> updateState { SpeedRateUpdate(event)(it) }
            is CloseAction -> updateState { StabilityRateUpdate(event)(it) }
            is RetryAction -> updateState { UsabilityRateUpdate(event)(it) }
            is Send -> {
                updateState { LoadingUpdate()(it) }
                val rating = state.value
                searchRepository.submitFeedback(
                    rating.speedRate,
                    rating.stabilityRate,
                    rating.usabilityRate,
                    rating.text,
                    event.deviceModel,
                    event.os,
                    event.appVersion,
                )
                    .onSuccess { sendEffect { ToastMessageLoader()() } }
                    .onFailure { error -> sendEffect { ThrowableToAlert(error)() } }
                // Loading is cleared after either outcome, once that outcome's effect has been
                // sent.
                updateState { it.copy(loading = false) }
            }
        }
    }
}
