/*
 * Holds the list contents as a snapshot in a holder and answers every read from the current
 * snapshot. Changes go through modify, which copies the snapshot, lets a function change the copy
 * and then installs the copy. A list already handed out is never changed by a later modify.
 */
package app.modify

import app.common.ClickHandler

class ModifiableList : AbstractList<Any?>() {

    private val holder = LogOutEvent<List<Any?>>().also { it.value = emptyList() }

    /**
     * Runs function on a fresh copy and returns its result. clear passes -size, so the capacity is
     * 0.
     */
    fun modify(i: Int, function: (MutableList<Any?>) -> Any?): Any? {
        // The size change is only a capacity hint and must not go below zero
        val copy = ArrayList<Any?>((size + i).coerceAtLeast(0))
        copy.addAll(this)

        // The holder is updated only after function returns, so if it throws, the old snapshot
        // stays.
        val result = function(copy)
        holder.value = copy
        return result
    }

    fun clear() {
        modify(-size, ClearListFunction)
    }

    override val size: Int
        get() = holder.value.size

    override fun contains(element: Any?): Boolean =
        holder.value.contains(element)

    override operator fun get(index: Int): Any? =
        holder.value[index]

    override fun indexOf(element: Any?): Int =
        holder.value.indexOf(element)

    override fun isEmpty(): Boolean =
        holder.value.isEmpty()

    override fun iterator(): Iterator<Any?> =
        holder.value.iterator()

    override fun lastIndexOf(element: Any?): Int =
        holder.value.lastIndexOf(element)

    /**
     * The Boolean is what MutableList.remove returned for the copy, so it is false when the
     * element was absent.
     */
    fun remove(element: Any?): Boolean =
        modify(-1, SwitchPredicateFunction(element, 0)) as Boolean

    operator fun set(index: Int, element: Any?): Any? =
        modify(0, ClickHandler(index, element, 3))
}
