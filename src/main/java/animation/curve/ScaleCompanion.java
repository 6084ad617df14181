/*
 * Returns ScaleSerializer.INSTANCE as the kotlinx serializer for Scale values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ScaleCompanion {
    public final KSerializer<Scale> serializer() {
        return ScaleSerializer.INSTANCE;
    }
}
