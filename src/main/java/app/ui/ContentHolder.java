package app.ui;

import f0.c1_2;
import fk.e_2;
import fk.n0_2;

/**
 * Holds the state flow, event flow and navigator, fixed at construction.
 */
public abstract class ContentHolder {
    public final n0_2 stateFlow;

    public final e_2 eventFlow;

    public final c1_2 navigator;

    public ContentHolder(
        n0_2 stateFlow,
        e_2 eventFlow,
        c1_2 navigator
    ) {
        this.stateFlow = stateFlow;
        this.eventFlow = eventFlow;
        this.navigator = navigator;
    }
}
