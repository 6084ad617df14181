/*
 * Declares a command that can copy itself and draw onto a CanvasScope with a float array and two
 * paints. It is serialized through CurveSerializer, which its companion also hands out.
 */
package page.resource;

import animation.curve.CurveSerializer;

import kotlinx.serialization.Serializable;

import canvas.CanvasScope;
import graphics.PaintBuilder;
import payloads.ApiErrorInfo;

@Serializable(with = CurveSerializer.class)
public interface DrawCommand {
    DrawCommandCompanion Companion = DrawCommandCompanion.instance;

    DrawCommand copy();

    void draw(CanvasScope canvasScope, ApiErrorInfo apiErrorInfo, float[] values, PaintBuilder firstPaint, PaintBuilder secondPaint);
}
