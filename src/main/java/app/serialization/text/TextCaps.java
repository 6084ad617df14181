/*
 * Wraps a single byte type code as a serializable value class; equality, hashing and the text form
 * all depend only on that byte.
 */
package app.serialization.text;

import kotlin.jvm.JvmInline;

import kotlinx.serialization.Serializable;

import compose.ComposeUpdater;

@JvmInline
@Serializable
public final class TextCaps {
    public static final TextCapsCompanion Companion = new TextCapsCompanion();
    public final byte type;

    public TextCaps(byte type) {
        this.type = type;
    }

    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof TextCaps) {
            byte otherType = ((TextCaps) other).type;
            if (this.type == otherType) {
                result = true;
            }
        }
        return result;
    }

    public final int hashCode() {
        // Byte.hashCode returns the byte value itself, so type 3 hashes to 3 and a negative byte
        // gives a negative hash.
        return Byte.hashCode(this.type);
    }

    public final String toString() {
        // Passes the prefix, the byte and a closing parenthesis to ComposeUpdater.appendAndBuild
        // to form the text.
        return ComposeUpdater.appendAndBuild(new StringBuilder("TextCaps(type="), this.type, ")");
    }
}
