/*
 * Appends a DraggableElement to a given Modifier, passing primaryDefaults along with the caller's
 * handler, orientation and callback. A mask argument resets two optional parameters to their
 * defaults.
 */
package ui.gesture;

import app.events.DeleteAccountAction;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.gestures.DraggableElement;

import modifier.Modifier;

public abstract class DraggableDefaults {
    /**
     * Two ShowServersEvent instances that differ only in their last argument; draggable passes
     * primaryDefaults to every element it builds.
     */
    public static final ShowServersEvent primaryDefaults = new ShowServersEvent(3, null, 0);
    public static final ShowServersEvent secondaryDefaults = new ShowServersEvent(3, null, 1);

    public static Modifier draggable(Modifier modifier, DragHandler dragHandler, Orientation orientation, boolean enabled, DeleteAccountAction deleteAccountAction, boolean startImmediately, Function3 callback, boolean reversed, int mask) {
        // Mask flag 8 forces the interaction to null, and flag 128 forces reversed to false. For
        // example, mask 136 clears both, while other bits leave the passed values in place.
        if ((mask & 8) != 0) {
            deleteAccountAction = null;
        }
        DeleteAccountAction interaction = deleteAccountAction;
        if ((mask & 128) != 0) {
            reversed = false;
        }
        return modifier.then(new DraggableElement(dragHandler, orientation, enabled, interaction, startImmediately, primaryDefaults, callback, reversed));
    }
}
