/*
 * Intent carrying the device model, OS and app version as strings.
 */
package app.state

internal data class Send(
    val deviceModel: String,
    val os: String,
    val appVersion: String
) : Intent2
