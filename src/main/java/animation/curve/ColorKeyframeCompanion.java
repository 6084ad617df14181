/*
 * Returns ColorKeyframeSerializer.INSTANCE as the kotlinx serializer for ColorKeyframe.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ColorKeyframeCompanion {
    public final KSerializer<ColorKeyframe> serializer() {
        return ColorKeyframeSerializer.INSTANCE;
    }
}
