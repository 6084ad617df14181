/*
 * Extends Android's TextPaint with styling state for brush, shader, color, blend mode, draw style,
 * shadow and decoration. Most setters remember the last value they applied and return early when
 * given an equal one, so repeated styling calls skip the native paint. Options the base class
 * lacks go through a lazily created PaintBuilder. A null argument leaves the current setting
 * alone, except in applyBrush, where null clears the brush and shader.
 */
package ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.ColorMath
import decoration.TextDecoration
import drawstyle.DrawStyle
import drawstyle.FillDrawStyle
import drawstyle.StrokeStyle
import geometry.OffsetValue
import geometry.SizeValue
import graphics.BlendModeUtil
import graphics.Brush
import graphics.ColorConverter
import graphics.PaintBuilder
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import shader.ShaderFactory
import app.compose.material.ComposeUtils
import app.compose.material.LazyValue

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * These hold the last applied values; incoming values are compared against them so that
     * unchanged styles are not reapplied.
     */
    private var shadow: Shadow? = null
    private var textDecoration: TextDecoration? = null
    private var drawStyle: DrawStyle? = null
    /**
     * Holds the shader built for the current brush and shaderSize, and is cleared whenever a solid
     * color replaces the brush.
     */
    private var shaderState: LazyValue? = null
    private var brush: Brush? = null
    private var shaderSize: SizeValue? = null
    private var paintDelegate: PaintBuilder? = null
    private var blendMode: Int = 0

    /**
     * Creates the PaintBuilder on first use and reuses it afterwards, so every delegated setter
     * acts on this same paint.
     */
    fun getPaintDelegate(): PaintBuilder {
        val delegate = paintDelegate
        if (delegate != null) {
            return delegate
        }
        val created = PaintBuilder(this)
        paintDelegate = created
        return created
    }

    fun setBlendMode(mode: Int) {
        if (BlendModeUtil.isSameMode(mode, blendMode)) {
            return
        }
        getPaintDelegate().setBlendMode(mode)
        blendMode = mode
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            shader = null
        } else if (brush is SolidColor) {
            setColorValue(ColorMath.withAlpha(alpha, brush.color))
        } else if (brush is ShaderBrush) {
            val currentSize = shaderSize
            val sameSize = currentSize != null && SizeValue.areEqual(currentSize.packed, size)
            // A new shader is needed when the brush differs by equality or the size changed, for
            // example when the same brush is applied first at one size and then at another.
            val shouldRecreate = this.brush != brush || !sameSize
            // 0x7FC000007FC00000 is the packed value of an unspecified size
            if (shouldRecreate && size != 9205357640488583168L) {
                this.brush = brush
                shaderSize = SizeValue(size)
                shaderState = ComposeUtils.createState(ShaderFactory(1, size, brush))
            }
            // This runs even when nothing was rebuilt and reapplies the cached shader, which stays
            // null if every size seen so far was unspecified.
            getPaintDelegate().setShader(shaderState?.value as Shader?)
            PaintDefaults.applyAlpha(this, alpha)
        }
    }

    fun setColorValue(value: Long) {
        // 16 is the packed value of an unspecified color
        if (value != 16L) {
            setColor(ColorConverter.toArgb(value))
            // Switching to a solid color drops any shader derived from the brush, so the color is
            // what gets drawn.
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style == null) return
        if (drawStyle == style) return

        this.drawStyle = style

        if (style == FillDrawStyle) {
            setStyle(Paint.Style.FILL)
            return
        }

        if (style is StrokeStyle) {
            val builder = getPaintDelegate()
            // 1 selects the stroke painting style
            builder.setStyle(1)
            builder.setStrokeWidth(style.width)
            builder.paint.strokeMiter = style.miter
            builder.setStrokeJoin(style.join)
            builder.setStrokeCap(style.cap)
            builder.setPathEffect(style.pathEffect)
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow == shadow) return

        this.shadow = shadow

        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // A zero blur radius is replaced with Float.MIN_VALUE because Android's setShadowLayer
            // removes the shadow layer when the radius is 0.
            val blurRadius = shadow.blurRadius
            setShadowLayer(
                if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                OffsetValue.getX(shadow.offset),
                OffsetValue.getY(shadow.offset),
                ColorConverter.toArgb(shadow.color),
            )
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) return
        if (textDecoration != decoration) {
            textDecoration = decoration
            // Bit 1 marks underline, bit 2 marks line-through
            isUnderlineText = (decoration.mask or 1) == decoration.mask
            isStrikeThruText = (decoration.mask or 2) == decoration.mask
        }
    }
}
