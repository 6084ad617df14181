/*
 * Returns RotationKeyframeSerializer.INSTANCE as the kotlinx serializer for RotationKeyframe
 * values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class RotationKeyframeCompanion {
    public final KSerializer<RotationKeyframe> serializer() {
        return RotationKeyframeSerializer.INSTANCE;
    }
}
