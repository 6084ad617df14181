/*
 * Keyframe with float list start and end plus optional subtracts and multiplies lists, decoded by
 * kotlinx.serialization. The constructor stores the fields whose mask bits are set. It then builds
 * a KeyframeInterpolator from start, end, fraction, flags and control points. Subtracts and
 * multiplies are kept on the keyframe but are not passed to the interpolator.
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
public final class VectorKeyframe implements Keyframe {
    public static final VectorKeyframeCompanion Companion = new VectorKeyframeCompanion();
    public static final KSerializer[] childSerializers;
    public final ControlPoints controlPoint1;
    public final ControlPoints controlPoint2;
    public final byte easing;
    public final List end;
    public final float fraction;
    public final KeyframeInterpolator interpolator;
    public final List multiplies;
    public final List subtracts;
    public final List start;

    static {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // Eight slots in constructor order. Float list serializers sit at 0 and 1 for start and
        // end, and at 6 and 7 for subtracts and multiplies; slots 2 to 5 are null.
        childSerializers = new KSerializer[]{new ArrayListSerializer(floatSerializer), new ArrayListSerializer(floatSerializer), null, null, null, null, new ArrayListSerializer(floatSerializer), new ArrayListSerializer(floatSerializer)};
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final Object getEnd() {
        return this.end;
    }

    public final Object getInterpolator() {
        // The cast holds because the interpolator returns this keyframe's own start or end list,
        // which may be null.
        return (List) this.interpolator.getInterpolator();
    }

    public final Object getStart() {
        return this.start;
    }

    // Deserialization constructor; each bit of mask marks a field as present, fraction is required.
    public VectorKeyframe(int mask, List start, List end, float fraction, BlendFlags blendFlags, ControlPoints controlPoint1, ControlPoints controlPoint2, List subtracts, List multiplies) {
        // Bit 4 (fraction) is the only bit enforced; lacking it throws MissingFieldException.
        if (4 != (mask & 4)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 4, VectorKeyframeSerializer.INSTANCE.getDescriptor());
        }
        // Bits 1 and 2 select start and end; a clear bit stores null.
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
        // Bit 8 clear leaves the flag byte 0 and skips reading blendFlags.
        if ((mask & 8) == 0) {
            BlendFlags.Companion.getClass();
        } else {
            flags = blendFlags.value;
        }
        this.easing = flags;
        // Bits 16 and 32 select the control point sets passed to the interpolator.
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
        // Bits 64 and 128 select subtracts and multiplies. For example, mask 199 (128+64+4+2+1)
        // keeps start, end and both lists, leaving flags 0 and control points null.
        if ((mask & 64) == 0) {
            this.subtracts = null;
        } else {
            this.subtracts = subtracts;
        }
        if ((mask & 128) == 0) {
            this.multiplies = null;
        } else {
            this.multiplies = multiplies;
        }
        // Built after every field so that it sees their final values.
        this.interpolator = new KeyframeInterpolator(this.start, this.end, this.fraction, this.easing, this.controlPoint1, this.controlPoint2);
    }
}
