/*
 * Wraps one byte type code as a serializable value class; a static helper compares raw bytes, so
 * callers can test two codes without creating wrappers.
 */
package app.serialization.text;

import kotlin.jvm.JvmInline;

import kotlinx.serialization.Serializable;

import compose.ComposeUpdater;

@JvmInline
@Serializable
public final class TextJustify {
    public static final TextJustifyCompanion Companion = new TextJustifyCompanion();
    public final byte type;

    public TextJustify(byte type) {
        this.type = type;
    }

    /**
     * Agrees with equals: areEqual(a, b) is true exactly when new TextJustify(a).equals(new
     * TextJustify(b)) is true.
     */
    public static final boolean areEqual(byte first, byte second) {
        boolean result = first == second;
        return result;
    }

    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof TextJustify) {
            byte otherType = ((TextJustify) other).type;
            if (this.type == otherType) {
                result = true;
            }
        }
        return result;
    }

    public final int hashCode() {
        // Byte.hashCode yields the byte value itself, so type 2 hashes to 2.
        return Byte.hashCode(this.type);
    }

    public final String toString() {
        return ComposeUpdater.appendAndBuild(new StringBuilder("TextJustify(type="), this.type, ")");
    }
}
