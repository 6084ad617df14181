/*
 * Caches two ComposableLambdaImpl objects, each with its own fixed key and tracked set to false,
 * around the emptyContent and emptyContentSecondary blocks.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsB {
    public static final ComposableLambdaImpl lambdaA = new ComposableLambdaImpl(
        1169689406,
        false,
        IndexedComposableLambda.emptyContent
    );

    public static final ComposableLambdaImpl lambdaB = new ComposableLambdaImpl(
        885866503,
        false,
        IndexedComposableLambda.emptyContentSecondary
    );
}
