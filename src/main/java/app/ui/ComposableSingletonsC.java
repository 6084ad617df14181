/*
 * Caches six ComposableLambdaImpl objects around the icon blocks of IndexedComposableLambda, each
 * with its own fixed integer key and tracked set to false. Being static finals, they are built
 * once when the class initializes, and every reader of a field gets that same object.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsC {
    public static final ComposableLambdaImpl lambdaA = new ComposableLambdaImpl(
        -485015225,
        false,
        IndexedComposableLambda.authIcon
    );

    public static final ComposableLambdaImpl lambdaB = new ComposableLambdaImpl(
        1931166135,
        false,
        IndexedComposableLambda.helperIcon
    );

    public static final ComposableLambdaImpl lambdaC = new ComposableLambdaImpl(
        1328199503,
        false,
        IndexedComposableLambda.authIconSecondary
    );

    public static final ComposableLambdaImpl lambdaD = new ComposableLambdaImpl(
        -220390024,
        false,
        IndexedComposableLambda.themeIcon
    );

    public static final ComposableLambdaImpl lambdaE = new ComposableLambdaImpl(
        373098647,
        false,
        IndexedComposableLambda.authIconTertiary
    );

    public static final ComposableLambdaImpl lambdaF = new ComposableLambdaImpl(
        -199575936,
        false,
        IndexedComposableLambda.helperIconSecondary
    );
}
