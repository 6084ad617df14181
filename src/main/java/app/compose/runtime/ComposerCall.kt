package app.compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs source composables from compiled-form code that holds the Composer by hand (the route
 * content lambdas): a composable lambda's compiled shape is (Composer, Int) -> T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/**
 * A compiled content lambda as the source composable type a library takes. Kotlin's `as` on a
 * function type checks the arity, and a ComposableLambda (which implements every arity) reports 2,
 * so the cast is left unchecked here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asContent(): T = this as T
