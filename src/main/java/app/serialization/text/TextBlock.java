/*
 * Serializable pair of a Color content and a TextGrouping options value; the mask constructor may
 * leave either field null.
 */
package app.serialization.text;

import animation.curve.Color;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextBlock {
    public static final TextBlockCompanion Companion = new TextBlockCompanion();
    public final Color content;
    public final TextGrouping options;

    // Each bit of mask tells whether the matching argument was given
    public TextBlock(int mask, Color content, TextGrouping options) {
        // Bit 1 keeps content and bit 2 keeps options: mask 2 gives null content but keeps
        // options, and mask 3 keeps both.
        if ((mask & 1) == 0) {
            content = null;
        }
        this.content = content;
        if ((mask & 2) == 0) {
            options = null;
        }
        this.options = options;
    }

    public TextBlock(Color content, TextGrouping options) {
        this.content = content;
        this.options = options;
    }
}
