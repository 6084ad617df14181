/*
 * Returns ColorSerializer.INSTANCE as the kotlinx serializer for Shape values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class ShapeCompanion {
    public final KSerializer<Shape> serializer() {
        return ColorSerializer.INSTANCE;
    }
}
