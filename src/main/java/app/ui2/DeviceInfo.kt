package app.ui2

import android.os.Build

/** The device's operating system facts that analytics reports. */
class DeviceInfo private constructor(val osVersion: String) {
    companion object {
        /**
         * Build.VERSION.RELEASE is read once, on the first getInstance, and kept for the process.
         */
        private val current by lazy { DeviceInfo(Build.VERSION.RELEASE) }

        fun getInstance(): DeviceInfo = current
    }
}
