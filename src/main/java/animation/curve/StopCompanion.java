/*
 * Returns StopSerializer.INSTANCE as the kotlinx serializer for Stop values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class StopCompanion {
    public final KSerializer<Stop> serializer() {
        return StopSerializer.INSTANCE;
    }
}
