package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen view model: one state flow, events handled in [handleEvent], one-shot effects on [events].
 */
abstract class BaseViewModel<State, Event, Effect> : ViewModel() {

    // Lazy, because the initial state reads constructor properties of the subclass, which are set
    // only after this constructor has run.
    private val _state: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }
    val state: StateFlow<State> by lazy { _state.asStateFlow() }

    /**
     * BUFFERED lets sendEffect return without a waiting collector until the buffer fills.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _events = Channel<Effect>(Channel.BUFFERED)
    val events: Flow<Effect> = _events.receiveAsFlow()

    protected abstract fun createInitialState(): State

    abstract suspend fun handleEvent(event: Event)

    /**
     * Each event gets its own coroutine in viewModelScope. Events may therefore be handled
     * concurrently, and they stop when the view model is cleared.
     */
    fun sendEvent(event: Event) {
        viewModelScope.launch { handleEvent(event) }
    }

    suspend fun updateState(reducer: suspend (State) -> State) {
        // update retries the reducer if the state changed meanwhile, so a reducer may run more
        // than once.
        _state.update { reducer(it) }
    }

    suspend fun sendEffect(builder: suspend () -> Effect) {
        _events.send(builder())
    }
}
