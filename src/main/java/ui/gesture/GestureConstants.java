/*
 * Shared defaults created once at class load: a StateHolder over DeleteAccountEvent.defaultSpec
 * and one DecayFlingBehavior.
 */
package ui.gesture;

import app.compose.material.StateHolder;

public abstract class GestureConstants {
    public static final StateHolder defaultFriction = new StateHolder(DeleteAccountEvent.defaultSpec);
    public static final DecayFlingBehavior defaultFlingBehavior = new DecayFlingBehavior();
}
