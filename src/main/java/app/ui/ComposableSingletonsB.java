package app.ui;

import app.compose.runtime.r_2;

/**
 * Two lambda wrappers, each built once at class load with its own constant key.
 */
public abstract class ComposableSingletonsB {
    public static final r_2 lambdaA = new r_2(
        false,
        1169689406,
        IndexedComposableLambda.LAMBDA_E
    );

    public static final r_2 lambdaB = new r_2(
        false,
        885866503,
        IndexedComposableLambda.LAMBDA_F
    );
}
