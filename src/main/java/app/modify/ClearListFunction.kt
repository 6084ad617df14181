/*
 * Empties the list it receives; ModifiableList.clear passes it to modify.
 */
package app.modify

internal object ClearListFunction : (MutableList<Any?>) -> Unit {
    override fun invoke(list: MutableList<Any?>) {
        list.clear()
    }
}
