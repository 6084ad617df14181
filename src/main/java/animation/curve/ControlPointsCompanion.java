/*
 * Returns ControlPointsSerializer.INSTANCE as the kotlinx serializer for ControlPoints.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ControlPointsCompanion {
    public final KSerializer<ControlPoints> serializer() {
        return ControlPointsSerializer.INSTANCE;
    }
}
