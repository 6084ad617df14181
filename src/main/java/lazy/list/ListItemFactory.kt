/*
 * Each call creates a new ProcessEventContinuation from the stored start and end indexes.
 */
package lazy.list

class ListItemFactory(val startIndex: Int, val endIndex: Int) : () -> ProcessEventContinuation{
    override operator fun invoke(): ProcessEventContinuation {
        return ProcessEventContinuation(startIndex, endIndex)
    }
}
