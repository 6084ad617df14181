package com.mirevex.argusvpn

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import googlesignin.GoogleCredentialProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.billing3.ProfileData
import app.profile.ProfileStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account jobs from the program's start: log out, sign-up after a refusal, the sign-in form's
 * errors, Google sign-in and sign-up (with the referral code), confirm e-mail and delete account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        server.prepareStart()
        // A device without the framework's credential service (Robolectric's never answers):
        // Credential Manager takes the manifest's Google provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun tearDown() {
        GoogleCredentialProvider.signedIn = null
        server.stopWithApp()
    }

    @Test
    fun logOutFromTheAccountScreen() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            signIn()
            // The access token is read from the stored profile before logging out, so the backend
            // can be asked about it afterwards.
            val token = (ArgusApp.koin.get<ProfileStore>().profile as ProfileData).accessToken
            openAccount()
            compose.onNodeWithText("Log out").performClick()
            // The account screen closes onto the settings' signed-out rows.
            compose.waitFor { compose.hasNode("Settings not authorized") }
            // The old token now gets 401 from the profile call, so the session also ended on the
            // backend.
            assertEquals(401, profileStatus(token))
        }
    }

    @Test
    fun signUpAfterARefusalWithANewEmail() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign up").performClick()
            compose.waitFor { compose.hasNode("Enter email") }
            compose.onNodeWithText("Enter email").performTextInput("ann@example.com")
            compose.onAllNodes(hasText("Enter password"))[0].performTextInput("secret1")
            // The same index is typed into twice: once the first password field is filled it no
            // longer matches Enter password, so the second call reaches the repeat field.
            compose.onAllNodes(hasText("Enter password"))[0].performTextInput("secret1")
            // The button is matched by its text and click action together, and it is scrolled into
            // view before the tap.
            compose.onNode(hasText("Sign up") and hasClickAction()).performScrollTo().performClick()
            // registerAnn already created this address, so the backend refuses the sign-up and the
            // app shows this text.
            compose.waitFor { compose.hasNode("This e-mail is already registered") }
            compose.onNodeWithText("Ok", ignoreCase = true).performClick()
            // Clearing the field brings back its Enter email placeholder, which the next step
            // types into; the password fields keep their text.
            compose.onNodeWithText("ann@example.com").performTextClearance()
            compose.onNodeWithText("Enter email").performTextInput("bob@example.com")
            compose.onNode(hasText("Sign up") and hasClickAction()).performScrollTo().performClick()
            // The new address creates an account on the server.
            compose.waitFor { server.account("bob@example.com") != null }
        }
    }

    @Test
    fun emptySignInFieldsShowTheirTextsAndSendNothing() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            val logins = AtomicInteger()
            // Only requests to /auth/login that go through the app's own HTTP client from Koin are
            // counted.
            ArgusApp.koin.get<HttpClient>().plugin(HttpSend).intercept { request ->
                if (request.url.build().encodedPath == "/auth/login") logins.incrementAndGet()
                execute(request)
            }
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign in").performClick()
            compose.waitFor { compose.hasNode("Enter mail") }
            // The second Sign in tap submits the empty form, which must show field errors instead
            // of sending a request.
            compose.onNodeWithText("Sign in").performClick()
            // Your email is the e-mail field's error text.
            compose.waitFor { compose.hasNode("Your email") }
            // The password's placeholder and its error text.
            assertEquals(2, compose.onAllNodes(hasText("Enter password", substring = true)).fetchSemanticsNodes().size)
            // Filled in, the form signs in with the one request that reaches the backend.
            compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
            compose.onNodeWithText("Enter password").performTextInput("secret1")
            compose.onNodeWithText("Sign in").performClick()
            // This text comes from the test backend's server data, so its appearance marks a
            // finished sign-in.
            compose.waitFor { compose.hasNode("Servers are run by the test backend") }
            // Exactly one login request reached the backend, so the empty submit sent none.
            assertEquals(1, logins.get())
        }
    }

    @Test
    fun googleSignInWithTheAccountsToken() {
        // GoogleCredentialProvider hands back this credential as the signed-in Google account.
        GoogleCredentialProvider.signedIn = googleAccount("gail@example.com")
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign in").performClick()
            compose.waitFor { compose.hasNode("Enter mail") }
            // The Google button is found by text containing Google together with a click action.
            compose.onNode(hasText("Google", substring = true) and hasClickAction()).performScrollTo().performClick()
            // Sign-in is finished once the stored profile carries the Google account's e-mail.
            compose.waitFor { (ArgusApp.koin.get<ProfileStore>().profile as? ProfileData)?.email == "gail@example.com" }
            compose.waitFor { compose.hasNode("Servers are run by the test backend") }
        }
    }

    @Test
    fun googleSignUpOpensTheReferralCodeScreen() {
        server.registerAnn()
        // ann's account is the referrer, and its code is entered after the Google sign-up.
        val referrer = server.account("ann@example.com")!!
        GoogleCredentialProvider.signedIn = googleAccount("gail@example.com")
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.waitFor { compose.hasNode("Sign up") }
            compose.onNodeWithText("Sign up").performClick()
            compose.waitFor { compose.hasNode("Enter email") }
            compose.onNode(hasText("Google", substring = true) and hasClickAction()).performScrollTo().performClick()
            compose.waitFor { server.account("gail@example.com") != null }
            // The referral-code screen is taken as open once exactly one text field is on screen.
            compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
            compose.onNode(hasSetTextAction()).performTextInput(referrer.referralCode)
            compose.onNode(hasText("Action") and hasClickAction()).performClick()
            // Applying the code earns the referrer points, and the new account can then no longer
            // be assigned a referral.
            compose.waitFor { referrer.points > 0 }
            assertFalse(server.account("gail@example.com")!!.referralAssignable)
        }
    }

    @Test
    fun confirmEmailWithAWrongThenTheRightCode() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            signIn()
            openAccount()
            // The red button of an unverified e-mail opens the confirm-email screen.
            compose.onNode(hasText("Action", substring = true) and hasClickAction()).performClick()
            // Six text fields mean the confirm-email screen is open, with one cell for each digit.
            compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 6 }
            // The pending code is read straight from the server's record for ann.
            val code = server.account("ann@example.com")!!.code!!
            // Any other six-digit value is wrong: 222222 when the real code is 111111, and 111111
            // otherwise.
            typeCode(if (code == 111111) 222222 else 111111)
            compose.onNodeWithText("Continue").performClick()
            compose.waitFor { compose.hasNode("Wrong code") }
            // typeCode replaces each cell's text, so the wrong digits are overwritten, not
            // appended to.
            typeCode(code)
            compose.onNodeWithText("Continue").performClick()
            // The right code sets the account's status on the server to active.
            compose.waitFor { server.account("ann@example.com")!!.status == "active" }
            // Verified, the account screen no longer offers the confirmation.
            compose.waitFor { !compose.hasNode("Confirm email title") && !compose.hasNode("Action ") }
        }
    }

    @Test
    fun deleteAccountFromTheAccountScreen() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            signIn()
            openAccount()
            // The last clickable node on the account screen is tapped, and the Delete account
            // option is expected to follow.
            compose.onAllNodes(hasClickAction()).onLast().performClick()
            compose.waitFor { compose.hasNode("Delete account") }
            compose.onNodeWithText("Delete account").performClick()
            compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
            // The reason is 29 characters long, which passes the check that rejects text under 20
            // characters.
            compose.onNode(hasSetTextAction()).performTextInput("I no longer need a VPN at all")
            // Account action submits the reason, and Yes confirms in the dialog that follows.
            compose.onNodeWithText("Account action").performClick()
            compose.waitFor { compose.hasNode("Yes") }
            compose.onNodeWithText("Yes").performClick()
            // Deletion is complete once the server no longer holds ann's account.
            compose.waitFor { server.account("ann@example.com") == null }
        }
    }

    /** From the welcome tour, signs ann@example.com in through the sign-in form. */
    private fun signIn() {
        // The Sign up text marks the welcome tour as ready for taps.
        compose.waitFor { compose.hasNode("Sign up") }
        compose.onNodeWithText("Sign in").performClick()
        compose.waitFor { compose.hasNode("Enter mail") }
        compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
        compose.onNodeWithText("Enter password").performTextInput("secret1")
        compose.onNodeWithText("Sign in").performClick()
        compose.waitFor { compose.hasNode("Servers are run by the test backend") }
    }

    /** From the main screen, opens settings (the header's first button, which has no text) and My account. */
    private fun openAccount() {
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitFor { compose.hasNode("My account") }
        compose.onNodeWithText("My account").performClick()
        // Log out appears only once the account screen is open.
        compose.waitFor { compose.hasNode("Log out") }
    }

    /** Types [code] into the confirm-email screen's six cells. */
    private fun typeCode(code: Int) {
        // Each digit goes into the cell with the same index; for example, 123456 puts 1 in cell 0
        // and 6 in cell 5.
        code.toString().forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement("$digit") }
    }

    /** The status of the backend's profile call with [token]. */
    private fun profileStatus(token: String) =
        (URL("${server.url}/clients/profile").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            // Reading responseCode opens the connection and sends the request, so the header must
            // be set before it.
            responseCode
        }

    /** A Google account's ID token credential: a JWT whose claims carry the verified [email]. */
    private fun googleAccount(email: String): GoogleIdTokenCredential {
        // The JWT parts use base64url encoding without padding.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = """{"email":"$email","email_verified":true}"""
        // The header, claims and signature part are each encoded and then joined with dots into
        // the three-part token.
        val token = listOf("""{"alg":"RS256"}""", claims, "signature").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        // The credential's id is the e-mail address as well.
        return GoogleIdTokenCredential.Builder().setId(email).setIdToken(token).build()
    }

}
