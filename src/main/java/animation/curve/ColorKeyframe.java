/*
 * Keyframe whose start and end values are TextParagraph objects, decoded by kotlinx.serialization.
 * The constructor copies only the fields whose mask bits are set. It then passes them to a
 * KeyframeInterpolator, which picks the easing curves from the control points and decides whether
 * getInterpolator() yields start or end.
 */
package animation.curve;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.serialization.text.TextParagraph;
import values.BlendFlags;

@Serializable
public final class ColorKeyframe implements Keyframe {
    public static final ColorKeyframeCompanion Companion = new ColorKeyframeCompanion();
    public final ControlPoints controlPoint1;
    public final ControlPoints controlPoint2;
    /**
     * Raw flag byte copied from BlendFlags.value; it is 0 when the flags field was absent.
     */
    public final byte easing;
    public final TextParagraph end;
    public final float fraction;
    public final KeyframeInterpolator interpolator;
    public final TextParagraph start;

    public final float getFraction() {
        return this.fraction;
    }

    public final Object getStart() {
        return this.start;
    }

    public final Object getEnd() {
        return this.end;
    }

    public final Object getInterpolator() {
        // The interpolator only ever returns this keyframe's start or end, both of which are
        // TextParagraph or null, so this cast holds.
        return (TextParagraph) this.interpolator.getInterpolator();
    }

    // Deserialization constructor; each bit of mask marks a field as present, fraction is required.
    public ColorKeyframe(int mask, TextParagraph start, TextParagraph end, float fraction, BlendFlags blendFlags, ControlPoints controlPoint1, ControlPoints controlPoint2) {
        // Bit 4 stands for fraction. Without it, throwMissingFieldException throws
        // MissingFieldException, so no keyframe is ever built without a fraction.
        if (4 != (mask & 4)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 4, ColorKeyframeSerializer.INSTANCE.getDescriptor());
        }
        // Bits 1 and 2 carry start and end. An unset bit leaves the field null even when an
        // argument was passed.
        if ((mask & 1) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }
        if ((mask & 2) == 0) {
            this.end = null;
        } else {
            this.end = end;
        }
        this.fraction = fraction;
        byte flags = 0;
        // Bit 8 carries blendFlags. When it is absent, flags stays 0 and blendFlags is never
        // dereferenced, so that argument may be null.
        if ((mask & 8) == 0) {
            BlendFlags.Companion.getClass();
        } else {
            flags = blendFlags.value;
        }
        this.easing = flags;
        // Bits 16 and 32 carry the two control point sets; when either one is null, both
        // interpolator curves become linear.
        if ((mask & 16) == 0) {
            this.controlPoint1 = null;
        } else {
            this.controlPoint1 = controlPoint1;
        }
        if ((mask & 32) == 0) {
            this.controlPoint2 = null;
        } else {
            this.controlPoint2 = controlPoint2;
        }
        // This must run last because it reads the fields assigned above. For example, mask 7 gives
        // start, end and fraction with flags 0 and no control points, so both curves are linear.
        this.interpolator = new KeyframeInterpolator(this.start, this.end, this.fraction, this.easing, this.controlPoint1, this.controlPoint2);
    }
}
