/*
 * Caches one ComposableLambdaImpl, keyed by a fixed integer with its tracked flag false, around
 * IndexedComposableLambda.indicator.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsA {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(
        764586376,
        false,
        IndexedComposableLambda.indicator
    );
}
