/*
 * Returns LayerSerializer.INSTANCE as the kotlinx serializer for Layer values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class LayerCompanion {
    public final KSerializer<Layer> serializer() {
        return LayerSerializer.INSTANCE;
    }
}
