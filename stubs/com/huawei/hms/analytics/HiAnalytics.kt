// Stand-in for Huawei HiAnalytics (not served by any registry): records the events it is given.
package com.huawei.hms.analytics

import android.content.Context
import android.os.Bundle

object HiAnalytics {
    private val instance = HiAnalyticsInstance()

    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = instance
}

class HiAnalyticsInstance {
    /** Every event logged so far, in order. */
    val events: MutableList<Pair<String, Bundle>> = java.util.Collections.synchronizedList(mutableListOf())

    fun onEvent(name: String, params: Bundle) {
        events.add(name to params)
    }
}
