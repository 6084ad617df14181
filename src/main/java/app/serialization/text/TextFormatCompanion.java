/*
 * Returns the shared TextStyleSerializer singleton as the serializer for TextFormat values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextFormatCompanion {
    public final KSerializer<TextFormat> serializer() {
        TextStyleSerializer instance = TextStyleSerializer.INSTANCE;
        return instance;
    }
}
