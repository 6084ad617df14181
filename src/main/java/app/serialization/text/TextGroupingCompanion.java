/*
 * Hands out the TextGroupingSerializer singleton that encodes and decodes TextGrouping values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextGroupingCompanion {
    public final KSerializer<TextGrouping> serializer() {
        return TextGroupingSerializer.INSTANCE;
    }
}
