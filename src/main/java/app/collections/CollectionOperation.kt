/*
 * Names seven collection and iterator calls as enum constants that are themselves functions, so
 * one can be passed as a value and run against an untyped target. Each constant casts the target
 * to the type it needs, and a target of the wrong type throws ClassCastException.
 */
package app.collections

public enum class CollectionOperation : (Any?) -> Any? {

    sizeOperation,
    clearOperation,
    hasNextOperation,
    nextOperation,
    removeOperation,
    isEmptyOperation,
    hashCodeOperation;

    // Applies the operation to the collection or iterator it is given.
    override fun invoke(target: Any?): Any? {
        return when (this) {
            sizeOperation -> (target as Collection<*>).size
            clearOperation -> {
                (target as MutableCollection<*>).clear()
                // Mutating calls return Unit, so every constant yields a value.
                Unit
            }
            hasNextOperation -> (target as Iterator<*>).hasNext()
            nextOperation -> (target as Iterator<*>).next()
            removeOperation -> {
                (target as MutableIterator<*>).remove()
                Unit
            }
            isEmptyOperation -> (target as Collection<*>).isEmpty()
            hashCodeOperation -> (target as Collection<*>).hashCode()
        }
    }
}
