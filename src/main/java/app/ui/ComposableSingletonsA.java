package app.ui;

import app.compose.runtime.r_2;

/**
 * One lambda wrapper built once at class load, keyed by a constant integer.
 */
public abstract class ComposableSingletonsA {
    public static final r_2 lambda = new r_2(
        false,
        764586376,
        IndexedComposableLambda.LAMBDA_D
    );
}
