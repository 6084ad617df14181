/*
 * Returns PathSerializer.INSTANCE as the kotlinx serializer for Path values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class PathCompanion {
    public final KSerializer<Path> serializer() {
        return PathSerializer.INSTANCE;
    }
}
