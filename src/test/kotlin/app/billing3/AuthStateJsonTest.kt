/*
 * Checks the JSON form of AuthState under the settings from ignoreUnknownKeysConfig. A full
 * ProfileData must round-trip to an equal value. Stored documents must decode with defaults for
 * fields they leave out, or fail when a required field is missing.
 */
package app.billing3

import android.app.Application
import app.settings.ignoreUnknownKeysConfig
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile that ProfileStore keeps under "user_profile", as JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthStateJsonTest {
    private val json = Json(builderAction = ignoreUnknownKeysConfig)

    @Test
    fun signedInProfileRoundTripsUnderItsStoredNames() {
        val profile: AuthState = ProfileData(
            id = 7, uuid = "u-7", email = "a@b.c", accessToken = "at", refreshToken = "rt", lang = "ru",
            subscription = Subscription(LocalDateTime(2027, 1, 2, 3, 4), isActive = true, isTrial = false),
            status = "active", referralAvailable = true, welcomeTrial = WelcomeTrial(WelcomeTrialInterval.Week, 1),
        )
        val text = json.encodeToString(AuthState.serializer(), profile)
        // The polymorphic encoding writes the class under this fixed type name, not its Kotlin
        // name, and writes referralAvailable under assign_referral_available.
        assertTrue(text, text.contains("\"type\":\"com.mirevex.argusvpn.model.Profile.Data\""))
        assertTrue(text, text.contains("\"assign_referral_available\":true"))
        // WelcomeTrialInterval.Week is written in lower case.
        assertTrue(text, text.contains("\"interval\":\"week\""))
        assertEquals(profile, json.decodeFromString(AuthState.serializer(), text))
    }

    @Test
    fun storedProfilesDecodeWithDefaultsOrFail() {
        // An Empty document with no other fields decodes to ProfileEmpty with the language en.
        val empty = json.decodeFromString(AuthState.serializer(), """{"type":"com.mirevex.argusvpn.model.Profile.Empty"}""")
        assertEquals(ProfileEmpty("en"), empty)
        // The extra key is unknown to the class; decoding still succeeds because the configuration
        // ignores unknown keys.
        val minimal = """{"type":"com.mirevex.argusvpn.model.Profile.Data","id":1,"uuid":"u","email":"e",""" +
            """"accessToken":"a","refreshToken":"r","lang":"en","extra":1}"""
        val data = json.decodeFromString(AuthState.serializer(), minimal) as ProfileData
        // Fields left out take their defaults: loginWitEmail becomes true and subscription becomes
        // null.
        assertEquals(true, data.loginWitEmail)
        assertEquals(null, data.subscription)
        // accessToken has no default, so dropping it from the document makes decoding throw
        // MissingFieldException.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(AuthState.serializer(), minimal.replace(""""accessToken":"a",""", ""))
        }
    }
}
