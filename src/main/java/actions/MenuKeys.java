/*
 * Creates five static a1.r_2 values at class load, each pairing one of menuContentA to
 * menuContentE with its own fixed integer key.
 */
package actions;

public abstract class MenuKeys {
    public static final a1.r_2 menuKeyA;
    public static final a1.r_2 menuKeyB;
    public static final a1.r_2 menuKeyC;
    public static final a1.r_2 menuKeyD;
    public static final a1.r_2 menuKeyE;

    static {
        ContentLambdas composable = ContentLambdas.menuContentA;
        int key = -1620768750;
        boolean tracked = false;
        // The same false flag goes to all five constructors; only this first key gets a named
        // local, and the other four keys are written inline.
        menuKeyA = new a1.r_2(tracked, key, composable);

        ContentLambdas composable2 = ContentLambdas.menuContentB;
        menuKeyB = new a1.r_2(tracked, -288464255, composable2);

        ContentLambdas composable3 = ContentLambdas.menuContentC;
        menuKeyC = new a1.r_2(tracked, 135912989, composable3);

        ContentLambdas composable4 = ContentLambdas.menuContentD;
        menuKeyD = new a1.r_2(tracked, -1682055568, composable4);

        ContentLambdas composable5 = ContentLambdas.menuContentE;
        menuKeyE = new a1.r_2(tracked, -1112389581, composable5);
    }
}
