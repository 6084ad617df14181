/*
 * Presents a held reference as a MutableIterator by passing the matching CollectionOperation
 * constant to the inherited call.
 */
package app.collections

import app.compose.bridge.ValueWrapper
import app.result.ValueHolder

internal class ProxyIterator(
    reference: ValueHolder,
) : ValueWrapper(reference), MutableIterator<Any?> {

    override fun hasNext(): Boolean {
        // The cast fails if call returns anything but a Boolean, including null.
        return call(CollectionOperation.hasNextOperation) as Boolean
    }

    override fun next(): Any? {
        return call(CollectionOperation.nextOperation)
    }

    override fun remove() {
        call(CollectionOperation.removeOperation)
    }
}
