package app.config

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

/** The remote configuration that holds the backend endpoints (apiEndpoint, stageApiEndpoint). */
fun remoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
