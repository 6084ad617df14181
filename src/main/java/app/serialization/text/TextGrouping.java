/*
 * Wraps one int type code as a serializable value class that is compared, hashed and printed by
 * that int alone.
 */
package app.serialization.text;

import kotlin.jvm.JvmInline;

import kotlinx.serialization.Serializable;

import compose.ComposeUpdater;

@JvmInline
@Serializable
public final class TextGrouping {
    public static final TextGroupingCompanion Companion = new TextGroupingCompanion();
    public final int type;

    public TextGrouping(int type) {
        this.type = type;
    }

    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof TextGrouping) {
            int otherType = ((TextGrouping) other).type;
            if (this.type == otherType) {
                result = true;
            }
        }
        return result;
    }

    public final int hashCode() {
        // Integer.hashCode is the value itself, so TextGrouping(7) hashes to 7, and instances with
        // equal type share a hash.
        return Integer.hashCode(this.type);
    }

    public final String toString() {
        // Forms the text with ComposeUpdater.appendAndBuild from the prefix, the int and a closing
        // parenthesis.
        return ComposeUpdater.appendAndBuild(new StringBuilder("TextGrouping(type="), this.type, ")");
    }
}
