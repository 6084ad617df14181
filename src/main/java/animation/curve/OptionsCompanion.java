/*
 * Returns OptionsSerializer.INSTANCE as the kotlinx serializer for Options values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class OptionsCompanion {
    public final KSerializer<Options> serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
