/*
 * Returns TransformSerializer.INSTANCE as the kotlinx serializer for Transform values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class TransformCompanion {
    public final KSerializer<Transform> serializer() {
        return TransformSerializer.INSTANCE;
    }
}
