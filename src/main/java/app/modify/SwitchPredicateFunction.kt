/*
 * Applies the captured value to the argument according to kind: kinds 0 and 4 remove it, 1 adds it
 * and 2 tests containment. Kind 3 checks the argument is a collection, then tests equality, and
 * any other kind tests equality directly.
 */
package app.modify

internal class SwitchPredicateFunction(
    private val value: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as MutableList<Any?>).remove(value)
        1 -> (o as MutableCollection<Any?>).add(value)
        2 -> (o as Collection<Any?>).contains(value)
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (o as Collection<Any?>)
            o == value
        }
        4 -> (o as MutableCollection<Any?>).remove(value)
        else -> {
            @Suppress("UNCHECKED_CAST")
            o == value
        }
    }
}
