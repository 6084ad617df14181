/*
 * Converts a drag delta by turning it into the scroll state's units and handing it to the fling
 * effect or to ScrollState.dispatchScroll. The consumed amount is then converted back to a float.
 */
package ui.gesture;

import effect.ScrollEffect;

public final class ScrollDeltaAdapter implements DeltaConverter {
    /**
     * state does the unit conversions, while stateHolder's state, which may be a different
     * ScrollState, receives the scroll.
     */
    public final ScrollState state;
    public final FlingStateHolder stateHolder;

    public ScrollDeltaAdapter(ScrollState state, FlingStateHolder flingStateHolder) {
        this.state = state;
        this.stateHolder = flingStateHolder;
    }

    @Override // ui.gesture.DeltaConverter
    public final float convert(float value) {
        ScrollState scrollState = this.state;
        // The delta passes through toUnits and is then packed into a long by toBits, the form that
        // both effect.compute and dispatchScroll take.
        long bits = scrollState.toBits(scrollState.toUnits(value));
        FlingStateHolder flingStateHolder = this.stateHolder;
        ScrollState scrollState2 = flingStateHolder.state;
        // The mode is set to 2 before the call so that effect.compute reads it as the current
        // mode.
        scrollState2.mode = 2;
        ScrollEffect effect = scrollState2.fling;
        // The effect handles the delta only while its controller is active or animating
        return scrollState.toFloat(scrollState.fromBits(effect != null && (scrollState2.controller.isActive() || scrollState2.controller.isAnimating())
                ? effect.compute(bits, scrollState2.mode, scrollState2.velocity)
                : ScrollState.dispatchScroll(scrollState2, scrollState2.offset, bits, 2)));
    }
}
