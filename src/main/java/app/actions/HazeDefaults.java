/*
 * Holds the default radius, 20, which the static initializer sets once.
 */
package app.actions;

public abstract class HazeDefaults {

    public static final float defaultRadius;

    static {
        defaultRadius = 20;
    }
}
