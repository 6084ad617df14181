/*
 * Singleton ComposeHelpers subclass whose toString is "Jvm"; any two JvmPlatform objects are equal
 * and share one fixed hash code.
 */
package pipes;

import app.ui2.ComposeHelpers;

public final class JvmPlatform extends ComposeHelpers {
    public static final JvmPlatform INSTANCE = new JvmPlatform();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JvmPlatform)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1051825272;
    }

    @Override
    public final String toString() {
        return "Jvm";
    }
}
