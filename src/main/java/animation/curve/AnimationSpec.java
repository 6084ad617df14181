/*
 * Declares an evaluable animation description that kotlinx.serialization reads through
 * AnimationSpecSerializer. Implementations can be copied, switched to reversed playback, and
 * turned into a Vector using ApiErrorInfo.
 */
package animation.curve;

import kotlinx.serialization.Serializable;

import payloads.ApiErrorInfo;
import values.Vector;

@Serializable(with = AnimationSpecSerializer.class)
public interface AnimationSpec extends Evaluator {
    public static final AnimationSpecCompanion Companion = AnimationSpecCompanion.INSTANCE;

    AnimationSpec copy();

    void setReversed(boolean reversed);

    Vector toAnimator(ApiErrorInfo apiErrorInfo);
}
