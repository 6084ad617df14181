/*
 * Supplies equality policies that decide by an integer mode whether two values are equivalent:
 * never, by identity, or by equals, with any unlisted mode comparing structurally. Shared
 * instances live in the companion, which can also take a policy out of the ordered set in
 * RunningRegistry.running. It does this by rebuilding the set's trie map and neighbor links and
 * publishing the result with compare-and-set.
 */
package app.compose.material

import app.immutable.internal.ChainEnd
import app.immutable.map.HashTrieMap
import app.immutable.orderedset.LinkedTrieSet
import app.immutable.orderedset.SetLinks

class EqualityPolicy(
    private val mode: Int
) : MutationPolicy {
    override fun equivalent(a: Any?, b: Any?) =
        when (mode) {
            NEVER_EQUAL -> false
            REFERENTIAL_EQUALITY -> a === b
            else /* STRUCTURAL_EQUALITY */ -> a == b
        }

    override fun toString() =
        when (mode) {
            NEVER_EQUAL -> "NeverEqualPolicy"
            REFERENTIAL_EQUALITY -> "ReferentialEqualityPolicy"
            STRUCTURAL_EQUALITY -> "StructuralEqualityPolicy"
            // EMPTY changes only the name; equivalent falls through to structural comparison for
            // it.
            EMPTY -> "Empty"
            else -> super.toString()
        }

    companion object {
        internal const val NEVER_EQUAL = 0
        internal const val REFERENTIAL_EQUALITY = 1
        internal const val STRUCTURAL_EQUALITY = 3
        internal const val EMPTY = 4

        @JvmField
        val NEVER_EQUAL_POLICY = EqualityPolicy(NEVER_EQUAL)

        @JvmField
        val REFERENTIAL_EQUALITY_POLICY = EqualityPolicy(REFERENTIAL_EQUALITY)

        // Compares structurally but keeps the default toString
        @JvmField
        val EQUALS_POLICY = EqualityPolicy(2)

        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = EqualityPolicy(STRUCTURAL_EQUALITY)

        // Removes the element from the running set, retrying until the compare-and-set succeeds
        @JvmStatic
        fun removeFromRunning(element: EqualityPolicy?) {
            // Each pass rereads the shared set, so a failed compare-and-set retries against the
            // latest value. If the element is absent, updated stays identical to current and the
            // loop ends without writing.
            do {
                val flow = RunningRegistry.running
                val current = flow.value
                var updated = current as LinkedTrieSet
                var map = updated.map
                val links = map[element] as SetLinks?
                if (links != null) {
                    val root = map.node
                    // A null element hashes as 0. If nothing is removed, the same root comes back
                    // and the map is kept as it was.
                    val newRoot = root.remove(element?.hashCode() ?: 0, element, 0)
                    if (root !== newRoot) {
                        map = if (newRoot == null) HashTrieMap.EMPTY else HashTrieMap(newRoot, map.size - 1)
                    }
                    val end = ChainEnd
                    // Each entry stores its neighbors, so unlinking rewrites the previous entry's
                    // next and the next entry's previous; ChainEnd marks a missing side.
                    var previous = links.previous
                    val hasPrevious = previous !== end
                    val next = links.next
                    if (hasPrevious) {
                        val previousLinks = map[previous]!! as SetLinks
                        map = map.put(previous, SetLinks(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = map[next]!! as SetLinks
                        map = map.put(next, SetLinks(previous, nextLinks.next))
                    }
                    // Example: removing B from A, B, C keeps first A and last C, and removing C
                    // makes B last. Removing a sole element leaves both ends ChainEnd.
                    val first = if (previous !== end) updated.first else next
                    if (next !== end) {
                        previous = updated.last
                    }
                    updated = LinkedTrieSet(first, previous, map)
                }
            } while (current !== updated && !flow.compareAndSet(current, updated))
        }
    }
}
