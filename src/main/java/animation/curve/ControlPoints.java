/*
 * Pair of coordinate lists, xValues and yValues, decoded by kotlinx.serialization.
 * KeyframeInterpolator reads entry 0 of each list for its first easing curve and entry 1 for its
 * second.
 */
package animation.curve;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import values.VectorSerializer;

@Serializable
public final class ControlPoints {
    public static final ControlPointsCompanion Companion = new ControlPointsCompanion();
    public static final KSerializer[] childSerializers;
    public final List xValues;
    public final List yValues;

    static {
        // Child serializers in field order: index 0 serves xValues and index 1 serves yValues.
        childSerializers = new KSerializer[]{new VectorSerializer(1), new VectorSerializer(1)};
    }

    // Deserialization constructor; both fields are required.
    public ControlPoints(int mask, List xValues, List yValues) {
        // Only mask bits 1 and 2 together satisfy this check; any other combination throws before
        // either list is stored.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, ControlPointsSerializer.INSTANCE.getDescriptor());
        }
        this.xValues = xValues;
        this.yValues = yValues;
    }
}
