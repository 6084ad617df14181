/*
 * Returns CurveSerializer.INSTANCE as the kotlinx serializer for Curve values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class CurveCompanion {
    public final KSerializer<Curve> serializer() {
        return CurveSerializer.INSTANCE;
    }
}
