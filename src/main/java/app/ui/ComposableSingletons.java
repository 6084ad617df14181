/*
 * Keeps two r_2 objects created once at class load, each from a false flag, an integer key and a
 * shared content function.
 */
package app.ui;

import app.compose.runtime.r_2;

public abstract class ComposableSingletons {
    public static final r_2 lambdaFirst = new r_2(
        false,
        -692764958,
        ButtonFactory.Button
    );

    public static final r_2 lambdaSecond = new r_2(
        false,
        -886455082,
        IndexedComposableLambda.LAMBDA_C
    );
}
