/*
 * Bundles a value and a TypedHolder with an a_2 built from 3 for each instance.
 */
package app.result

import androidx.compose.foundation.lazy.layout.a_2
import java.util.concurrent.atomic.AtomicBoolean

class ValueHolder(val value: Any, val stateRunner: TypedHolder) {

    private val atomicBoolean: AtomicBoolean = AtomicBoolean(false)
    val layoutState: a_2 = a_2(3)
}
