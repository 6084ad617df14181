/*
 * Holds one shared static object built around the stateless ContentLambda.INSTANCE.
 */
package app.billing2;

public abstract class ContentHolder {

    public static final a1.r_2 content = new a1.r_2(false, -433781028, ContentLambda.INSTANCE);
}
