/*
 * Suspends on I0 with a z_2 built from block and a null second argument.
 */
package textfield

import w1.i0_2

suspend fun i0_2.suspendCollector(block: (Any?) -> Unit) {
    this.I0(z_2(block, null))
}
