/*
 * Declares a composition local whose default value comes from DefaultValueSupplier kind 7, which
 * is FetchUserAction.DEFAULT.
 */
package app.actions;

import app.compose.material.ComposeUtils;
import app.compose.material.StateHolder;

public abstract class HazeLocals {
    public static final StateHolder localState =
            ComposeUtils.compositionLocalOf(new DefaultValueSupplier(7));
}
