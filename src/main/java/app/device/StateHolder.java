package app.device;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    /**
     * Starts in the EnvName.PROD environment; the flow below is seeded with this value.
     */
    public final Environment state = new Environment(EnvName.PROD);
    public final MutableStateFlow<Environment> stateFlow = StateFlowKt.MutableStateFlow(state);

    /** Switches the environment; collectors of the flow see the new one. */
    public final void setProfile(Environment environment) {
        stateFlow.setValue(environment);
    }
}
