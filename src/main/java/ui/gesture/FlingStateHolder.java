/*
 * Holds the ScrollState that ScrollDeltaAdapter sets the mode of and scrolls during conversion.
 */
package ui.gesture;

public final class FlingStateHolder {
    public final ScrollState state;

    public FlingStateHolder(ScrollState scrollState) {
        this.state = scrollState;
    }
}
