/*
 * Wraps a LinkedHashSet, built through the runner and handed to the base class. Every MutableSet
 * operation forwards to that set through s, which passes the block the wrapped set and returns the
 * block's result. Iteration follows insertion order, and add moves an existing element to the end.
 * As a result, first() yields the element added or touched longest ago, which the cache uses for
 * expiry scans and eviction.
 */
package app.cache

import app.compose.bridge.e2_2

// A set whose every operation runs on the isolated state it wraps
class EntrySet<E> :
  e2_2<MutableSet<E>>(
    o8.b_2.a.let { runner ->
      val producer: () -> MutableSet<E> = { LinkedHashSet() }
      runner.r { o8.e_2(producer(), runner) } as o8.e_2
    }
  ),
  MutableSet<E> {

  // Re-adding moves the element to the end, keeping the set in usage order
  override fun add(element: E): Boolean =
    s {
      // add always returns true, because the element was removed just before being added again.
      it.remove(element)
      it.add(element)
    }

  override fun addAll(elements: Collection<E>): Boolean = s { it.addAll(elements) }

  override fun clear(): Unit = s { it.clear() }

  override fun contains(element: E): Boolean = s { it.contains(element) }

  override fun containsAll(elements: Collection<E>): Boolean = s { it.containsAll(elements) }

  override fun equals(other: Any?): Boolean = s { it == other }

  // Gives the same result as contains.
  fun containsElement(element: E): Boolean = s { it.contains(element) }

  override fun hashCode(): Int = s { it.hashCode() }

  override fun isEmpty(): Boolean = s { it.isEmpty() }

  override fun iterator(): MutableIterator<E> = s { it.iterator() }

  override fun remove(element: E): Boolean = s { it.remove(element) }

  override fun removeAll(elements: Collection<E>): Boolean = s { it.removeAll(elements) }

  override fun retainAll(elements: Collection<E>): Boolean = s { it.retainAll(elements) }

  override val size: Int
    get() = s { it.size }
}
