/*
 * Returns TextSerializer.INSTANCE as the kotlinx serializer for Text values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class TextCompanion {
    public final KSerializer<Text> serializer() {
        return TextSerializer.INSTANCE;
    }
}
