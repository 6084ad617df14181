package app.ui.util

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.navigation.ratingItemContent

/** The rate dialog's five rating items, each selecting its index. */
fun LazyListScope.ratingItems(modifier: Modifier, selectedIndex: MutableState<Int>) {
    // The count is fixed at five, indexed 0 to 4, whatever the data.
    items(5, itemContent = ratingItemContent(modifier, selectedIndex))
}
