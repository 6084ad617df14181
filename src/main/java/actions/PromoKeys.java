/*
 * Creates one static a1.r_2 at class load from ContentLambdas.promoContent, a fixed integer key
 * and a false flag.
 */
package actions;

public abstract class PromoKeys {
    public static final a1.r_2 promoKey;

    static {
        ContentLambdas composable = ContentLambdas.promoContent;
        int key = 2115042555;
        boolean tracked = false;
        promoKey = new a1.r_2(tracked, key, composable);
    }
}
