package app.ui.screen

import app.device.DeviceConfiguration
import app.device.Platform

// The header's wider top padding is for platforms other than this Android build.
fun DeviceConfiguration.isCompact(): Boolean = os != Platform.Android

// Taps on the header's logo only count in debug builds.
fun DeviceConfiguration.isTapDisabled(): Boolean = !debug
