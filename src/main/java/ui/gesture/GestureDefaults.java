/*
 * A singleton whose static block, at class load, builds the spring spec that ScrollBehavior's
 * default animationSpec returns, plus a DeviceTokenBody default.
 */
package ui.gesture;

import animation.Animations;
import animation.SpringAnim;

public final class GestureDefaults {
    public static final GestureDefaults instance = new GestureDefaults();
    public static final SpringAnim defaultAnimationSpec;
    public static final DeviceTokenBody defaultBehavior;

    static {
        defaultAnimationSpec = Animations.spring(0.0f, null, 7);
        defaultBehavior = new DeviceTokenBody();
    }
}
