/*
 * Returns the TextDocumentSerializer singleton, the serializer this companion provides for
 * TextParagraph values.
 */
package app.serialization.text;

import kotlinx.serialization.KSerializer;

public final class TextParagraphCompanion {
    public final KSerializer<TextParagraph> serializer() {
        TextDocumentSerializer instance = TextDocumentSerializer.INSTANCE;
        return instance;
    }
}
