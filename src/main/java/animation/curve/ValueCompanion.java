/*
 * Returns ValueSerializer.INSTANCE as the kotlinx serializer for Value objects.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    public final KSerializer<Value> serializer() {
        return ValueSerializer.INSTANCE;
    }
}
