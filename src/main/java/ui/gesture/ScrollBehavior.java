package ui.gesture;

import animation.AnimSpec;

public interface ScrollBehavior {
    GestureDefaults instance = GestureDefaults.instance;

    // Zero when the span already fits, otherwise the smaller shift that aligns one of its edges
    default float adjustOffset(float offset, float availableDelta, float velocity) {
        instance.getClass();
        float pos = availableDelta + offset;
        // For example, offset 10, availableDelta 5 and velocity 20 give pos 15, which is within
        // bounds, so the result is 0.
        if (offset >= 0.0f && pos <= velocity || offset < 0.0f && pos > velocity) {
            offset = 0.0f;
        } else {
            float abs = Math.abs(offset);
            float overshoot = pos - velocity;
            // On a tie the overshoot wins. For example, offset 10 with pos 30 and velocity 20
            // returns 10.
            if (!(abs < Math.abs(overshoot))) {
                offset = overshoot;
            }
        }
        return offset;
    }

    default AnimSpec animationSpec() {
        instance.getClass();
        return GestureDefaults.defaultAnimationSpec;
    }
}
