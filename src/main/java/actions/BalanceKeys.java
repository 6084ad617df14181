/*
 * Creates one static a1.r_2 at class load from ContentLambdas.balanceContent, a fixed integer key
 * and a false flag.
 */
package actions;

public abstract class BalanceKeys {
    public static final a1.r_2 balanceKey;

    static {
        ContentLambdas composable = ContentLambdas.balanceContent;
        int key = 794749428;
        boolean tracked = false;
        balanceKey = new a1.r_2(tracked, key, composable);
    }
}
