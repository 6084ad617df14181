/*
 * Builds a table from ErrorCode ordinals to small int labels once, at class load.
 */
package app.ui.screen;

// Maps ErrorCode constants to switch case labels
public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$screen$ErrorCode;

    static {
        int[] map = new int[ErrorCode.values().length];
        try {
            // Only Unauthorized gets label 1; every other ordinal stays 0, and the catch tolerates
            // that constant being absent.
            map[ErrorCode.Unauthorized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$screen$ErrorCode = map;
    }
}
