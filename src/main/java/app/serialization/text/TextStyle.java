/*
 * Serializable pairing of a style name with a TextFormat; either part may be null.
 */
package app.serialization.text;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextStyle {
    public static final TextStyleCompanion Companion = new TextStyleCompanion();
    public final TextFormat format;
    public final String name;

    // Each bit of mask tells whether the matching argument was given
    public TextStyle(int mask, String name, TextFormat format) {
        // Bit 1 keeps name and bit 2 keeps format: mask 1 gives a named style with null format,
        // and mask 0 leaves both null.
        if ((mask & 1) == 0) {
            name = null;
        }
        this.name = name;
        if ((mask & 2) == 0) {
            format = null;
        }
        this.format = format;
    }

    public TextStyle(String name, TextFormat format) {
        this.name = name;
        this.format = format;
    }
}
