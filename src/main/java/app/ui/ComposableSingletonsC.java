package app.ui;

import app.compose.runtime.r_2;

/**
 * Six lambda wrappers built once at class load; each key differs, so no two collide inside this
 * class.
 */
public abstract class ComposableSingletonsC {
    public static final r_2 lambdaA = new r_2(
        false,
        -485015225,
        IndexedComposableLambda.LAMBDA_G
    );

    public static final r_2 lambdaB = new r_2(
        false,
        1931166135,
        IndexedComposableLambda.LAMBDA_H
    );

    public static final r_2 lambdaC = new r_2(
        false,
        1328199503,
        IndexedComposableLambda.LAMBDA_I
    );

    public static final r_2 lambdaD = new r_2(
        false,
        -220390024,
        IndexedComposableLambda.LAMBDA_J
    );

    public static final r_2 lambdaE = new r_2(
        false,
        373098647,
        IndexedComposableLambda.LAMBDA_K
    );

    public static final r_2 lambdaF = new r_2(
        false,
        -199575936,
        IndexedComposableLambda.LAMBDA_L
    );
}
