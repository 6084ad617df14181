/*
 * Returns ArcSerializer.INSTANCE as the kotlinx serializer for Arc values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ArcCompanion {
    public final KSerializer<Arc> serializer() {
        return ArcSerializer.INSTANCE;
    }
}
