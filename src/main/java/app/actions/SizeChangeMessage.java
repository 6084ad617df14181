/*
 * Builds a log line comparing a stored geometry value on the owner with a new one, chosen by kind:
 * 0 for positionInContent, 1 for size and any other value for layerSize. The owner field is read
 * when invoke runs, not at construction. A message invoked after the owner has changed therefore
 * shows the updated value as Current.
 */
package app.actions;

import compose.ComposeUpdater;

import geometry.ColorValue;
import geometry.ColorValue2;

import kotlin.jvm.functions.Function0;

public final class SizeChangeMessage implements Function0 {

    public final int kind;
    public final HazeState owner;
    public final long newValue;

    public SizeChangeMessage(HazeState owner, long newValue, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.newValue = newValue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The position branch formats with ColorValue, while both size branches use
                // ColorValue2, so the same packed long is rendered differently depending on kind.
                return ComposeUpdater.concat(
                        "positionInContent changed. Current: ",
                        ColorValue.format(owner.positionInContent),
                        ". New: ",
                        ColorValue.format(newValue)
                );
            case 1:
                return ComposeUpdater.concat(
                        "size changed. Current: ",
                        ColorValue2.format(owner.size),
                        ". New: ",
                        ColorValue2.format(newValue)
                );
            default:
                return ComposeUpdater.concat(
                        "layerSize changed. Current: ",
                        ColorValue2.format(owner.layerSize),
                        ". New: ",
                        ColorValue2.format(newValue)
                );
        }
    }
}
