/*
 * Pairs a replaceable DecaySpec with a MotionScale that is fixed at construction, taken from
 * a_2.c.
 */
package ui.gesture;

import animation.DecaySpec;
import modifier.MotionScale;

public final class ScrollerConfig {
    public final MotionScale dispatcher;
    public DecaySpec state;

    public ScrollerConfig(DecaySpec decaySpec) {
        DefaultMotionScale motionScale = androidx.compose.foundation.gestures.a_2.c;
        this.state = decaySpec;
        this.dispatcher = motionScale;
    }
}
