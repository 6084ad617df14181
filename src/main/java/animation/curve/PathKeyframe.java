/*
 * Keyframe whose start and end are lists of floats, decoded by kotlinx.serialization. The
 * constructor keeps only the fields whose mask bits are set, then builds a KeyframeInterpolator
 * from them. That interpolator chooses the easing curves and whether getInterpolator() gives start
 * or end.
 */
package animation.curve;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import values.BlendFlags;

@Serializable
public final class PathKeyframe implements Keyframe {
    public static final PathKeyframeCompanion Companion = new PathKeyframeCompanion();
    public static final KSerializer[] childSerializers;
    public final ControlPoints controlPoint1;
    public final ControlPoints controlPoint2;
    public final byte easing;
    public final List end;
    public final float fraction;
    public final KeyframeInterpolator interpolator;
    public final List start;

    static {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // Six slots, one for each constructor field in order. Only start and end get float list
        // serializers here; the slots for fraction, flags and both control point sets are null.
        childSerializers = new KSerializer[]{new ArrayListSerializer(floatSerializer), new ArrayListSerializer(floatSerializer), null, null, null, null};
    }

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
        // The cast holds because the interpolator returns this keyframe's own start or end list,
        // which may be null.
        return (List) this.interpolator.getInterpolator();
    }

    // Deserialization constructor; each bit of mask marks a field as present, fraction is required.
    public PathKeyframe(int mask, List start, List end, float fraction, BlendFlags blendFlags, ControlPoints controlPoint1, ControlPoints controlPoint2) {
        // Fraction is bit 4 and the only field that is enforced; without it MissingFieldException
        // is thrown.
        if (4 != (mask & 4)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 4, PathKeyframeSerializer.INSTANCE.getDescriptor());
        }
        // Bits 1 and 2 select start and end. An unset bit gives a null list, so callers of
        // getStart and getEnd must handle null.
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
        // Without bit 8 the flag byte stays 0 and blendFlags is never read.
        if ((mask & 8) == 0) {
            BlendFlags.Companion.getClass();
        } else {
            flags = blendFlags.value;
        }
        this.easing = flags;
        // Bits 16 and 32 select the control point sets; a null in either one leaves both curves
        // linear.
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
        // Placed after every assignment because it reads the final field values. For example, mask
        // 63 passes all six decoded values through.
        this.interpolator = new KeyframeInterpolator(this.start, this.end, this.fraction, this.easing, this.controlPoint1, this.controlPoint2);
    }
}
