package app.device;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    /**
     * Starts in the EnvName.PROD environment; the flow below is seeded with this value.
     */
    public final Environment state = new Environment(EnvName.PROD);
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(state);
}
