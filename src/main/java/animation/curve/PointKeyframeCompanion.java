/*
 * Returns PointKeyframeSerializer.INSTANCE as the kotlinx serializer for PointKeyframe.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class PointKeyframeCompanion {
    public final KSerializer<PointKeyframe> serializer() {
        return PointKeyframeSerializer.INSTANCE;
    }
}
