/*
 * Returns GlyphSerializer.INSTANCE as the kotlinx serializer for Glyph values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class GlyphCompanion {
    public final KSerializer<Glyph> serializer() {
        return GlyphSerializer.INSTANCE;
    }
}
