/*
 * Builds one shared ComposableLambda around ButtonContentLambda.ICON_CONTENT when the class loads,
 * passing false and a fixed numeric key.
 */
package app.ui.screen;

import app.compose.runtime.ComposableLambda;

public abstract class DefaultTheme {
    public static final ComposableLambda defaultTheme;

    static {
        ButtonContentLambda iconContent = ButtonContentLambda.ICON_CONTENT;
        ComposableLambda theme = new ComposableLambda(false, 2029413158, iconContent);
        defaultTheme = theme;
    }
}
