/*
 * Wraps one byte that names where a font came from. Equality and hashing use that byte alone, and
 * fromType turns it into a FontOriginKind.
 */
package page.resource;

import app.font.FontOriginKind;
import fonts.ComposeUpdater;
import kotlin.jvm.JvmInline;
import kotlinx.serialization.Serializable;

@Serializable
@JvmInline
public final class FontOrigin {
    public static final FontOriginCompanion Companion = new FontOriginCompanion();
    public final byte type;

    public FontOrigin(byte type) {
        this.type = type;
    }

    /**
     * Bytes 0 to 3 map to Local, CssUrl, ScriptUrl and FontUrl in that order; every other value,
     * negative ones included, gives Unknown.
     */
    public static final FontOriginKind fromType(byte type) {
        return type == 0 ? FontOriginKind.Local : type == 1 ? FontOriginKind.CssUrl : type == 2 ? FontOriginKind.ScriptUrl : type == 3 ? FontOriginKind.FontUrl : FontOriginKind.Unknown;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontOrigin) && this.type == ((FontOrigin) obj).type;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.type);
    }

    @Override
    public final String toString() {
        // The text starts with FontOrigin(type= and ComposeUpdater.appendWithSuffix completes it
        // with the raw byte and a closing parenthesis.
        return ComposeUpdater.appendWithSuffix(new StringBuilder("FontOrigin(type="), this.type, ")");
    }
}
