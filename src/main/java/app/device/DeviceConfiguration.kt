/*
 * Device and build details; callers must supply manufacturer, osVersion and deviceType, which lack
 * defaults.
 */
package app.device

data class DeviceConfiguration(
    val debug: Boolean = false,
    val flavor: BuildFlavor = BuildFlavor.Prod,
    val manufacturer: VendorType,
    val os: Platform = Platform.Android,
    val osName: String = "Android",
    val osVersion: String,
    val appVersion: String = "1.2.0",
    val deviceType: DeviceType,
)
