/*
 * Returns the ShapeSerializer singleton as the serializer this companion offers for TextRun
 * values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextRunCompanion {
    public final KSerializer<TextRun> serializer() {
        ShapeSerializer instance = ShapeSerializer.INSTANCE;
        return instance;
    }
}
