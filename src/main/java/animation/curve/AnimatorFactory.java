/*
 * Lazily builds a ValueAnimator for a Curve. Each invoke() creates a new animator seeded with the
 * curve's start, asks it to animate from start to end, and returns it as the Function0 result.
 */
package animation.curve;

import kotlin.jvm.functions.Function0;

import values.ValueAnimator;

public final class AnimatorFactory implements Function0 {
    public final int kind;
    public final Curve curve;

    public AnimatorFactory(Curve curve, int kind) {
        this.kind = kind;
        this.curve = curve;
    }

    public final Object invoke() {
        // Kind 0 and every other kind take identical steps, so the kind value has no effect on the
        // animator that is produced.
        switch (this.kind) {
            case 0: {
                ValueAnimator animator = new ValueAnimator(this.curve.start);
                animator.animate(this.curve.start, this.curve.end);
                return animator;
            }
            default: {
                ValueAnimator animator = new ValueAnimator(this.curve.start);
                animator.animate(this.curve.start, this.curve.end);
                return animator;
            }
        }
    }
}
