// Stand-in for Huawei HMS Push's token source (HmsInstanceId), which no public registry serves.
// It hands out one random push token per app install and keeps it in the app's preferences.
package com.huawei.hms.aaid

import android.content.Context
import java.util.UUID

class HmsInstanceId private constructor(private val context: Context) {

    fun getToken(appId: String?, scope: String): String {
        val prefs = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE)
        return prefs.getString(scope, null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString(scope, it).apply() }
    }

    companion object {
        fun getInstance(context: Context) = HmsInstanceId(context.applicationContext)
    }
}
