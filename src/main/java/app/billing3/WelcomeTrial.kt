/*
 * Holds a sign-up trial as a count of interval units and encodes it through
 * WelcomeTrialSerializer. The interval constants are encoded by their SerialName strings, so
 * renaming a constant keeps the format but changing a SerialName breaks it.
 */
package app.billing3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A free trial that the backend grants on sign-up: [count] units of [interval].
 */
@Serializable(with = WelcomeTrialSerializer::class)
data class WelcomeTrial(
    val interval: WelcomeTrialInterval,
    val count: Int,
) {
    companion object {
        val intervalSerializers: Array<KSerializer<WelcomeTrialInterval>> =
            arrayOf(WelcomeTrialInterval.serializer())
    }
}

@Serializable
enum class WelcomeTrialInterval {
    @SerialName("day")
    Day,

    @SerialName("week")
    Week,

    @SerialName("month")
    Month,

    @SerialName("year")
    Year,
}
