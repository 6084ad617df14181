/*
 * Returns ShadowSerializer.INSTANCE as the kotlinx serializer for Shadow values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ShadowCompanion {
    public final KSerializer<Shadow> serializer() {
        return ShadowSerializer.INSTANCE;
    }
}
