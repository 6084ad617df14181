/*
 * A ScrollBehavior with its own offset adjustment, whose animation spec is a tween built from 125,
 * 0 and a Bezier easing.
 */
package ui.gesture;

import animation.AnimSpec;
import animation.Animations;
import animation.BezierEasing;
import animation.TweenAnim;

public final class DecayFlingBehavior implements ScrollBehavior {
    public final TweenAnim spec;

    public DecayFlingBehavior() {
        TweenAnim tween = Animations.tween(125, 0, new BezierEasing(0.25f, 0.1f, 0.25f, 1.0f), 2);
        this.spec = tween;
    }

    @Override // ui.gesture.ScrollBehavior
    public final float adjustOffset(float offset, float availableDelta, float velocity) {
        float f = offset + availableDelta;
        // fAbs equals the absolute value of availableDelta, up to float rounding.
        float fAbs = Math.abs(f - offset);
        // velocity1 is 30 percent of velocity, because the zero factor cancels the fAbs term.
        float velocity1 = (velocity * 0.3f) - (0.0f * fAbs);
        // For offset 10, delta 4 and velocity 10, velocity1 is 3 and the result is 7. With
        // velocity 5 instead, the branch condition holds and the result is 10 - (5 - 4) = 9.
        return offset - ((fAbs <= velocity && velocity - velocity1 < fAbs) ? velocity - fAbs : velocity1);
    }

    @Override // ui.gesture.ScrollBehavior
    public final AnimSpec animationSpec() {
        return this.spec;
    }
}
