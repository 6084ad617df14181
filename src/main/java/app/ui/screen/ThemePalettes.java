/*
 * Builds two shared ComposableLambda values at class load, one around the light theme content and
 * one around the dark theme content.
 */
package app.ui.screen;

import app.compose.runtime.ComposableLambda;

public abstract class ThemePalettes {
    public static final ComposableLambda lightTheme;
    public static final ComposableLambda darkTheme;

    static {
        ButtonContentLambda lightContent = ButtonContentLambda.LIGHT_THEME_CONTENT;
        // Each wrapper gets its own fixed numeric key and false; it is created once and reused by
        // every reader of the field.
        ComposableLambda lightThemeComposable = new ComposableLambda(false, 1841273689, lightContent);
        lightTheme = lightThemeComposable;

        ButtonContentLambda darkContent = ButtonContentLambda.DARK_THEME_CONTENT;
        ComposableLambda darkThemeComposable = new ComposableLambda(false, -358533680, darkContent);
        darkTheme = darkThemeComposable;
    }
}
