/*
 * Holds a keyframe's start, end and fraction, and turns its two optional ControlPoints sets into a
 * pair of easing curves. Entry 0 of each coordinate list feeds curve1 and entry 1 feeds curve2.
 * Missing or empty lists fall back to linear easing, and single-entry lists make curve2 reuse
 * curve1. Flag 1 in the easing byte forces both curves to linear and makes getInterpolator()
 * return start instead of end.
 */
package animation.curve;

import java.util.List;

import kotlin.ranges.RangesKt;

import easing.Easing;
import easing.EasingConstants;
import values.BlendFlags;

public final class KeyframeInterpolator implements Keyframe {
    public final Easing curve1;
    public final Easing curve2;
    public final byte easing;
    public final Object end;
    public final float fraction;
    public final Object start;

    public KeyframeInterpolator(Object start, Object end, float fraction, byte easing, ControlPoints controlPoint1, ControlPoints controlPoint2) {
        this.start = start;
        this.end = end;
        this.fraction = fraction;
        this.easing = easing;
        BlendFlags.Companion.getClass();
        // Starts from linear easing; only flag 1 unset plus four non-empty lists replaces it.
        Easing firstCurve = EasingConstants.LINEAR;
        if (!BlendFlags.matches(easing, (byte) 1) && controlPoint1 != null && controlPoint2 != null && !controlPoint1.xValues.isEmpty() && !controlPoint1.yValues.isEmpty() && !controlPoint2.xValues.isEmpty() && !controlPoint2.yValues.isEmpty()) {
            List firstX = controlPoint1.xValues;
            List firstY = controlPoint1.yValues;
            List secondX = controlPoint2.xValues;
            List secondY = controlPoint2.yValues;
            // x1 and y1 come from controlPoint2, while x2 and y2 come from controlPoint1. X values
            // are clamped to [-1,1] and y values to [-100,100]. Example: controlPoint1 x=[0.2],
            // y=[1.5] and controlPoint2 x=[3.0], y=[-200] give CubicBezierEasing(1.0, -100, 0.2,
            // 1.5).
            firstCurve = new CubicBezierEasing(RangesKt.coerceIn(((Number) secondX.get(0)).floatValue(), -1.0f, 1.0f), RangesKt.coerceIn(((Number) secondY.get(0)).floatValue(), -100.0f, 100.0f), RangesKt.coerceIn(((Number) firstX.get(0)).floatValue(), -1.0f, 1.0f), RangesKt.coerceIn(((Number) firstY.get(0)).floatValue(), -100.0f, 100.0f));
        }
        this.curve1 = firstCurve;
        // Without a second set of control points the first curve is reused.
        Easing secondCurve = BlendFlags.matches(easing, (byte) 1) || controlPoint1 == null || controlPoint2 == null ? EasingConstants.LINEAR : firstCurve;
        // All four lists need at least two entries. With exactly one entry each, curve2 keeps the
        // curve1 value chosen above.
        if (!BlendFlags.matches(easing, (byte) 1) && controlPoint1 != null && controlPoint2 != null && controlPoint1.xValues.size() >= 2 && controlPoint1.yValues.size() >= 2 && controlPoint2.xValues.size() >= 2 && controlPoint2.yValues.size() >= 2) {
            List firstX = controlPoint1.xValues;
            List firstY = controlPoint1.yValues;
            List secondX = controlPoint2.xValues;
            List secondY = controlPoint2.yValues;
            secondCurve = new CubicBezierEasing(RangesKt.coerceIn(((Number) secondX.get(1)).floatValue(), -1.0f, 1.0f), RangesKt.coerceIn(((Number) secondY.get(1)).floatValue(), -100.0f, 100.0f), RangesKt.coerceIn(((Number) firstX.get(1)).floatValue(), -1.0f, 1.0f), RangesKt.coerceIn(((Number) firstY.get(1)).floatValue(), -100.0f, 100.0f));
        }
        this.curve2 = secondCurve;
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final Object getEnd() {
        return this.end;
    }

    public final Object getStart() {
        return this.start;
    }

    public final Object getInterpolator() {
        BlendFlags.Companion.getClass();
        // Flag 1 selects start; otherwise end is returned, whatever the fraction.
        return BlendFlags.matches(this.easing, (byte) 1) ? this.start : this.end;
    }
}
