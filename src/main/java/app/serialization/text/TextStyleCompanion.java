/*
 * Returns the TextRangeSerializer singleton that this companion provides for TextStyle.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextStyleCompanion {
    public final KSerializer<TextStyle> serializer() {
        return TextRangeSerializer.INSTANCE;
    }
}
