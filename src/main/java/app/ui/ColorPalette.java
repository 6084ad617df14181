/*
 * Defines thirteen Compose colors as static long constants, each built once at class
 * initialization by ColorKt.Color from a packed integer; palette0 to palette9 are set at
 * declaration and palette10 to palette12 in the static block.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final long palette0 = ColorKt.Color(4294925404L);

    public static final long palette1 = ColorKt.Color(4289307840L);

    public static final long palette2 = ColorKt.Color(4278915109L);

    public static final long palette3 = ColorKt.Color(4280559162L);

    public static final long palette4 = ColorKt.Color(4286352127L);

    public static final long palette5 = ColorKt.Color(4294770520L);

    public static final long palette6 = ColorKt.Color(4284439664L);

    public static final long palette7 = ColorKt.Color(4280230968L);

    public static final long palette8 = ColorKt.Color(4282406143L);

    public static final long palette9 = ColorKt.Color(4278256405L);

    /**
     * Declared blank final, so each of these three must be assigned exactly once in the static
     * block below.
     */
    public static final long palette10;

    public static final long palette11;

    public static final long palette12;

    static {
        ColorKt.Color(2021163039);
        palette10 = ColorKt.Color(4289111216L);
        palette11 = ColorKt.Color(4278879487L);
        palette12 = ColorKt.Color(4287561671L);
    }
}
