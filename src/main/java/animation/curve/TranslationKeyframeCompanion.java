/*
 * Returns TranslationKeyframeSerializer.INSTANCE as the kotlinx serializer for TranslationKeyframe
 * values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class TranslationKeyframeCompanion {
    public final KSerializer<TranslationKeyframe> serializer() {
        return TranslationKeyframeSerializer.INSTANCE;
    }
}
