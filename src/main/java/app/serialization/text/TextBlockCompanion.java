/*
 * Supplies the shared TextBlockSerializer singleton as the serializer for TextBlock values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextBlockCompanion {
    public final KSerializer<TextBlock> serializer() {
        TextBlockSerializer instance = TextBlockSerializer.instance;
        return instance;
    }
}
