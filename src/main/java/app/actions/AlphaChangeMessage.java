/*
 * Builds a log line about an alpha change lazily; owner.alpha is read only when invoke runs, so
 * Current shows the value at that moment.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class AlphaChangeMessage implements Function0 {

    public final HazeState owner;
    public final float alpha;

    public AlphaChangeMessage(HazeState owner, float alpha) {
        this.owner = owner;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke() {
        return "alpha changed. Current " + owner.alpha + ". New: " + alpha;
    }
}
