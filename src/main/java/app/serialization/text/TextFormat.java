/*
 * Serializable set of fourteen optional text styling properties: twelve are held as Link values,
 * and fontSize and strokeWidth as ValueHolder values. Both constructors only store their
 * arguments. The mask constructor also discards any argument whose bit is clear, so a property
 * whose bit is clear always ends up null. Nothing here validates or combines values, and
 * TextFormatCompanion supplies the serializer.
 */
package app.serialization.text;

import animation.curve.Link;
import animation.curve.ValueHolder;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextFormat {
    public static final TextFormatCompanion Companion = new TextFormatCompanion();
    public final Link baseline;
    public final Link caps;
    public final Link color;
    public final ValueHolder fontSize;
    public final Link fontFamily;
    public final Link fontWeight;
    public final Link italic;
    public final Link letterSpacing;
    public final Link lineHeight;
    public final Link outline;
    public final Link shadow;
    public final Link strike;
    public final ValueHolder strokeWidth;
    public final Link underline;

    // Each bit of mask tells whether the matching argument was given
    public TextFormat(int mask, Link fontFamily, ValueHolder fontSize, Link fontWeight, Link letterSpacing, Link lineHeight, Link underline, ValueHolder strokeWidth, Link shadow, Link outline, Link italic, Link strike, Link caps, Link baseline, Link color) {
        // Bits follow parameter order, not field declaration order: bit 0 (1) is fontFamily and
        // bit 1 (2) is fontSize, up through bit 13 (8192) for color. For example, mask 3 keeps
        // fontFamily and fontSize and nulls the other twelve, mask 8192 keeps only color, and
        // 16383 keeps all fourteen; bits above 13 are ignored.
        if ((mask & 1) == 0) {
            fontFamily = null;
        }
        this.fontFamily = fontFamily;
        if ((mask & 2) == 0) {
            fontSize = null;
        }
        this.fontSize = fontSize;
        if ((mask & 4) == 0) {
            fontWeight = null;
        }
        this.fontWeight = fontWeight;
        if ((mask & 8) == 0) {
            letterSpacing = null;
        }
        this.letterSpacing = letterSpacing;
        if ((mask & 16) == 0) {
            lineHeight = null;
        }
        this.lineHeight = lineHeight;
        if ((mask & 32) == 0) {
            underline = null;
        }
        this.underline = underline;
        // Bit 6 (64) is strokeWidth, the second ValueHolder, placed between underline and shadow
        // in the parameter list; reordering parameters would shift every later bit.
        if ((mask & 64) == 0) {
            strokeWidth = null;
        }
        this.strokeWidth = strokeWidth;
        if ((mask & 128) == 0) {
            shadow = null;
        }
        this.shadow = shadow;
        if ((mask & 256) == 0) {
            outline = null;
        }
        this.outline = outline;
        if ((mask & 512) == 0) {
            italic = null;
        }
        this.italic = italic;
        if ((mask & 1024) == 0) {
            strike = null;
        }
        this.strike = strike;
        if ((mask & 2048) == 0) {
            caps = null;
        }
        this.caps = caps;
        if ((mask & 4096) == 0) {
            baseline = null;
        }
        this.baseline = baseline;
        if ((mask & 8192) == 0) {
            color = null;
        }
        this.color = color;
    }

    /**
     * Stores every argument as given, so a null argument simply leaves that property unset.
     */
    public TextFormat(Link fontFamily, ValueHolder fontSize, Link fontWeight, Link letterSpacing, Link lineHeight, Link underline, ValueHolder strokeWidth, Link shadow, Link outline, Link italic, Link strike, Link caps, Link baseline, Link color) {
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.underline = underline;
        this.strokeWidth = strokeWidth;
        this.shadow = shadow;
        this.outline = outline;
        this.italic = italic;
        this.strike = strike;
        this.caps = caps;
        this.baseline = baseline;
        this.color = color;
    }
}
