/*
 * Returns BorderSerializer.INSTANCE as the kotlinx serializer for Border values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class BorderCompanion {
    public final KSerializer<Border> serializer() {
        return BorderSerializer.INSTANCE;
    }
}
