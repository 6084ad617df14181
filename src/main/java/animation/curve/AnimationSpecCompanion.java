/*
 * Holds one static instance whose serializer() always returns AnimationSpecSerializer.INSTANCE;
 * AnimationSpec exposes it as its Companion.
 */
package animation.curve;

import kotlinx.serialization.KSerializer;

public final class AnimationSpecCompanion {
    public static final AnimationSpecCompanion INSTANCE = new AnimationSpecCompanion();

    public final KSerializer<AnimationSpec> serializer() {
        return AnimationSpecSerializer.INSTANCE;
    }
}
