/*
 * Returns MaskSerializer.INSTANCE as the kotlinx serializer for Mask values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class MaskCompanion {
    public final KSerializer<Mask> serializer() {
        return MaskSerializer.INSTANCE;
    }
}
