/*
 * Returns the shared ErrorItem.INSTANCE as the serializer for FontOrigin.
 */
package page.resource;

import kotlinx.serialization.KSerializer;

public final class FontOriginCompanion {
    public final KSerializer<FontOrigin> serializer() {
        return ErrorItem.INSTANCE;
    }
}
