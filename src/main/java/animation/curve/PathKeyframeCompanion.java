/*
 * Returns PathKeyframeSerializer.INSTANCE as the kotlinx serializer for PathKeyframe.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class PathKeyframeCompanion {
    public final KSerializer<PathKeyframe> serializer() {
        return PathKeyframeSerializer.INSTANCE;
    }
}
