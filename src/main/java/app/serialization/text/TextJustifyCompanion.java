/*
 * Returns the shared TextJustifySerializer singleton, the serializer this companion offers for
 * TextJustify values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextJustifyCompanion {
    public final KSerializer<TextJustify> serializer() {
        TextJustifySerializer instance = TextJustifySerializer.INSTANCE;
        return instance;
    }
}
