// Stand-in for Huawei HMS Push's RemoteMessage (not served by any registry): a push message whose
// data payload is a JSON object in text form.
package com.huawei.hms.push

import org.json.JSONObject

class RemoteMessage(
    val data: String,
    val notification: Notification? = null,
) {
    /** The data payload as a map of its top-level keys to their text. */
    val dataOfMap: Map<String, String>
        get() {
            if (data.isEmpty()) return emptyMap()
            val json = JSONObject(data)
            return json.keys().asSequence().associateWith { json.getString(it) }
        }

    class Notification(val title: String?, val body: String?)
}
