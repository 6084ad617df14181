/*
 * Supplies kotlinx.serialization with the single AnimationSerializer instance that handles
 * Animation values.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class AnimationCompanion {
    public final KSerializer<Animation> serializer() {
        return AnimationSerializer.INSTANCE;
    }
}
