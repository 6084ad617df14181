/*
 * Supplies DrawCommand's serializer as a new CurveSerializer built with argument 2 on every call;
 * IdentifiedItem's companion passes 1 instead.
 */
package page.resource;

import animation.curve.CurveSerializer;

import kotlinx.serialization.KSerializer;

public final class DrawCommandCompanion {
    public static final DrawCommandCompanion instance = new DrawCommandCompanion();

    public final KSerializer<DrawCommand> serializer() {
        return new CurveSerializer(2);
    }
}
