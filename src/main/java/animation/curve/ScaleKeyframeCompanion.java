/*
 * Returns ScaleKeyframeSerializer.INSTANCE as the kotlinx serializer for ScaleKeyframe.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ScaleKeyframeCompanion {
    public final KSerializer<ScaleKeyframe> serializer() {
        return ScaleKeyframeSerializer.INSTANCE;
    }
}
