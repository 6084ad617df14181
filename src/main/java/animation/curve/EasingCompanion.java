/*
 * Creates a new EasingCurveSerializer for the EasingCurve Kotlin class on each call, instead of
 * returning a shared instance.
 */
package animation.curve;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

public final class EasingCompanion {
    public final KSerializer<EasingCurve> serializer() {
        return new EasingCurveSerializer(Reflection.getOrCreateKotlinClass(EasingCurve.class));
    }
}
