package app.compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source composables from compiled-form code that holds the Composer by hand (the route
 * content lambdas): a composable lambda's compiled shape is (Composer, Int) -> T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
