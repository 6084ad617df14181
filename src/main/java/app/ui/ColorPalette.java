package app.ui;

import l1.w0_2;

/**
 * Shared colour constants built once at class load; ScreenLambda reads palette6 and palette8.
 */
public abstract class ColorPalette {
    public static final long palette0 = w0_2.e(4294925404L);

    public static final long palette1 = w0_2.e(4289307840L);

    public static final long palette2 = w0_2.e(4278915109L);

    public static final long palette3 = w0_2.e(4280559162L);

    public static final long palette4 = w0_2.e(4286352127L);

    public static final long palette5 = w0_2.e(4294770520L);

    public static final long palette6 = w0_2.e(4284439664L);

    public static final long palette7 = w0_2.e(4280230968L);

    public static final long palette8 = w0_2.e(4282406143L);

    public static final long palette9 = w0_2.e(4278256405L);

    public static final long palette10;

    public static final long palette11;

    public static final long palette12;

    static {
        // The return value of this call is discarded; palette10 to palette12 are assigned after
        // it.
        w0_2.c(2021163039);
        palette10 = w0_2.e(4289111216L);
        palette11 = w0_2.e(4278879487L);
        palette12 = w0_2.e(4287561671L);
    }
}
