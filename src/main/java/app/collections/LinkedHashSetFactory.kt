/*
 * Supplies a new, empty, insertion-ordered LinkedHashSet on each call.
 */
package app.collections

public object LinkedHashSetFactory : () -> Any {
    override fun invoke(): Any = java.util.LinkedHashSet<Any?>()
}
