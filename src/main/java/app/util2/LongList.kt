/*
 * Growable list of primitive longs backed by a LongArray whose slots beyond size may hold leftover
 * values, so size, not the array length, bounds every read.
 */
package app.util2

class LongList(capacity: Int = 32) {
    @PublishedApi
    internal var elements: LongArray = LongArray(capacity)

    var size = 0
        private set

    fun add(element: Long) {
        // Doubling alone would keep a zero capacity empty, so the array grows by at least one.
        if (size == elements.size) {
            // Resize the array if it's full
            elements = elements.copyOf(maxOf(size + 1, size * 2))
        }
        elements[size++] = element
    }

    /**
     * Grows once to the larger of double capacity and the needed size. With size 30, capacity 32
     * and 5 new values, newSize 35 gives capacity 64.
     */
    fun addAll(ls: LongArray) {
        val newSize = size + ls.size
        if (newSize > elements.size) {
            elements = elements.copyOf(maxOf(elements.size * 2, newSize))
        }

        System.arraycopy(ls, 0, elements, size, ls.size)
        size = newSize
    }

    /**
     * Scans the whole list for the value before appending, so each call costs time proportional to
     * size.
     */
    fun addUnique(element: Long) {
        if (!contains(element)) {
            if (size >= elements.size) {
                elements = elements.copyOf(maxOf(size + 1, elements.size * 2))
            }
            elements[size] = element
            if (size < size + 1) {
                size++
            }
        }
    }

    fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == element) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return elements[index]
    }

    /**
     * Shifts later elements left by one. An index at or beyond size does nothing, and the old last
     * slot keeps its value.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                elements[i] = elements[i + 1]
            }
            size--
        }
    }
}
