/*
 * Returns GradientSerializer.INSTANCE as the kotlinx serializer for Gradient values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class GradientCompanion {
    public final KSerializer<Gradient> serializer() {
        return GradientSerializer.INSTANCE;
    }
}
