/*
 * Adapts a LazyListScope's item intervals for a lazy list. It renders items as pinnable entries,
 * turns a global index into content from the matching interval, and looks keys up in a KeyedItems
 * cache before falling back to the provider.
 */
package lazy.list

import androidx.appcompat.widget.KeyedItems
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import ui.foundation.ItemContentLambda

class LazyItems(
    val listState: ProcessEventContinuation,
    private val itemProvider: LazyListScope,
    private val contentFactory: DeviceTokenBody,
    private val keyedItems: KeyedItems
) {
    @Composable
    fun renderItem(index: Int, key: Any?) {
        LazyLayoutPinnableItem(key, index, listState.pinnedItems, ItemContentLambda(this, index, 3))
    }
    fun getItemContent(index: Int): Any? {
        // Turns the global index into one local to its interval; an interval starting at 10 maps
        // index 12 to 2.
        itemProvider.intervals.get(index).let { interval ->
            val localIndex = index - interval.startIndex
            return interval.value.itemContent.invoke(localIndex)
        }
    }
    fun getItemCount(): Int {
        return itemProvider.intervals.size
    }
    // Uses the cached key when the index falls inside the cached range, else asks the provider.
    fun getKeyAt(index: Int): Any? {
        val localIndex = index - keyedItems.startIndex
        // getOrNull also covers indexes below the cached range, where localIndex is negative, and
        // null cached keys; both fall back to defaultKey.
        return (keyedItems.keys as Array<*>).getOrNull(localIndex) ?: itemProvider.defaultKey(index)
    }
    /**
     * Equality and hashCode depend only on itemProvider, so instances sharing a provider compare
     * equal whatever their listState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItems) return false
        return itemProvider == other.itemProvider
    }
    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
