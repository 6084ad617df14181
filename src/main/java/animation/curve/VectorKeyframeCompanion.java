/*
 * Returns VectorKeyframeSerializer.INSTANCE as the kotlinx serializer for VectorKeyframe.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class VectorKeyframeCompanion {
    public final KSerializer<VectorKeyframe> serializer() {
        return VectorKeyframeSerializer.INSTANCE;
    }
}
