/*
 * Hands out IdentifiedItem's serializer as a new CurveSerializer with argument 1 on every call;
 * the singleton backs the interface's Companion field.
 */
package page.resource;

import animation.curve.CurveSerializer;

import kotlinx.serialization.KSerializer;

public final class IdentifiedItemCompanion {
    public static final IdentifiedItemCompanion instance = new IdentifiedItemCompanion();

    public final KSerializer<IdentifiedItem> serializer() {
        return new CurveSerializer(1);
    }
}
