/*
 * Builds a log line about a style change: kind 0 compares against the owner's localStyle and any
 * other kind against its style, each read when invoke runs.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class StyleChangeMessage implements Function0 {

    public final int kind;
    public final HazeState owner;
    public final FetchUserAction newStyle;

    public StyleChangeMessage(HazeState owner, FetchUserAction newStyle, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.newStyle = newStyle;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "LocalHazeStyle changed. Current: " + owner.localStyle + ". New: " + newStyle;
            default:
                return "style changed. Current: " + owner.style + ". New: " + newStyle;
        }
    }
}
