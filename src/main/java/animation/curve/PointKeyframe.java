/*
 * Keyframe whose start and end are Vector values, decoded by kotlinx.serialization. The
 * constructor keeps the masked-in fields and then builds a KeyframeInterpolator from them. Easing
 * selection and the start-or-end choice in getInterpolator() are delegated to that interpolator.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import values.BlendFlags;
import values.Vector;
import values.VectorSerializer;

@Serializable
public final class PointKeyframe implements Keyframe {
    public static final PointKeyframeCompanion Companion = new PointKeyframeCompanion();
    /**
     * Slots 0 and 1 use VectorSerializer(2) for start and end; the remaining four slots, for
     * fraction, flags and control points, are null.
     */
    public static final KSerializer[] childSerializers = {new VectorSerializer(2), new VectorSerializer(2), null, null, null, null};
    public final ControlPoints controlPoint1;
    public final ControlPoints controlPoint2;
    public final byte easing;
    public final Vector end;
    public final float fraction;
    public final KeyframeInterpolator interpolator;
    public final Vector start;

    public final float getFraction() {
        return this.fraction;
    }

    public final Object getEnd() {
        return this.end;
    }

    public final Object getInterpolator() {
        // The cast holds because the interpolator only returns this keyframe's start or end
        // Vector, or null.
        return (Vector) this.interpolator.getInterpolator();
    }

    public final Object getStart() {
        return this.start;
    }

    // Deserialization constructor; each bit of mask marks a field as present, fraction is required.
    public PointKeyframe(int mask, Vector start, Vector end, float fraction, BlendFlags blendFlags, ControlPoints controlPoint1, ControlPoints controlPoint2) {
        // A mask lacking bit 4 throws MissingFieldException; all other fields are optional.
        if (4 != (mask & 4)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 4, PointKeyframeSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 gates start and bit 2 gates end; each becomes null when its bit is clear.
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
        // When bit 8 is clear, the flag byte keeps its initial 0 and the blendFlags argument is
        // ignored.
        if ((mask & 8) == 0) {
            BlendFlags.Companion.getClass();
        } else {
            flags = blendFlags.value;
        }
        this.easing = flags;
        // Bit 16 gates controlPoint1 and bit 32 gates controlPoint2.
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
        // Reads the fields set above, so it must stay last. For example, mask 4 alone yields null
        // start, end and control points with flag byte 0, and both curves linear.
        this.interpolator = new KeyframeInterpolator(this.start, this.end, this.fraction, this.easing, this.controlPoint1, this.controlPoint2);
    }
}
