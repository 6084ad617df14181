/*
 * Function0 that creates a new ValueAnimator from the current value of its Value source each time
 * invoke() runs.
 */
package animation.curve;

import kotlin.jvm.functions.Function0;

import values.ValueAnimator;

public final class ValueFactory implements Function0 {
    public final int kind;
    public final Value source;

    public ValueFactory(Value source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object invoke() {
        // Every kind, 0 through 4 and any other, builds the same kind of animator, so the kind
        // field has no effect on the result.
        switch (this.kind) {
            case 0:
                return new ValueAnimator(this.source.value);
            case 1:
                return new ValueAnimator(this.source.value);
            case 2:
                return new ValueAnimator(this.source.value);
            case 3:
                return new ValueAnimator(this.source.value);
            case 4:
                return new ValueAnimator(this.source.value);
            default:
                return new ValueAnimator(this.source.value);
        }
    }
}
