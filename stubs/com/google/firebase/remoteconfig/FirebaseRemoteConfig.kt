// Stand-in for Firebase Remote Config (not served by any registry): it answers from defaults that
// a setting provides, the JVM system properties named "remoteconfig.<key>", so that a run points
// keys such as apiEndpoint at this machine. fetch() has nothing to fetch.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    fun getAll(): Map<String, FirebaseRemoteConfigValue> =
        System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to FirebaseRemoteConfigValue(System.getProperty(it)) }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    companion object {
        private const val PREFIX = "remoteconfig."
        private val instance = FirebaseRemoteConfig()

        // Works without FirebaseApp.initializeApp(), unlike Firebase, whose getInstance() then
        // throws.
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
