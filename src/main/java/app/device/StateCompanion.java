/*
 * Supplies the single EnvironmentSerializer instance as the Environment serializer.
 */
package app.device;

import kotlinx.serialization.KSerializer;

public final class StateCompanion {
    public final KSerializer<Environment> serializer() {
        return EnvironmentSerializer.INSTANCE;
    }
}
