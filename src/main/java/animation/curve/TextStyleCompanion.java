/*
 * Returns TextStyleSerializer.INSTANCE as the kotlinx serializer for TextStyle values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class TextStyleCompanion {
    public final KSerializer<TextStyle> serializer() {
        return TextStyleSerializer.INSTANCE;
    }
}
