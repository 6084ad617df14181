/*
 * Returns the shared TextCapsSerializer singleton used to encode and decode TextCaps values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextCapsCompanion {
    public final KSerializer<TextCaps> serializer() {
        TextCapsSerializer instance = TextCapsSerializer.instance;
        return instance;
    }
}
