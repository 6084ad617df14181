/*
 * Returns BlendSerializer.INSTANCE as the kotlinx serializer for Blend values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class BlendCompanion {
    public final KSerializer<Blend> serializer() {
        return BlendSerializer.INSTANCE;
    }
}
