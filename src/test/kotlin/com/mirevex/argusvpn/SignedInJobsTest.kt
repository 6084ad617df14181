package com.mirevex.argusvpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing3.ProfileData
import app.prefs.PrefValues
import app.profile.ProfileStore
import app.settings.SettingsStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import io.github.aakira.napier.Napier
import java.net.HttpURLConnection
import java.net.URL
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The jobs of a signed-in user, each from the program's start (the welcome tour's sign-in), as StartTest. */
@RunWith(RobolectricTestRunner::class)
class SignedInJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()
    private val app = ApplicationProvider.getApplicationContext<ArgusApp>()
    private val appPref get() = ArgusApp.koin.get<SettingsStore>(named("app_pref"))
    private val profile get() = ArgusApp.koin.get<ProfileStore>().profile as ProfileData

    @Before
    fun setUp() {
        // Analytics go to HiAnalytics on a Huawei-made device; the app's start initialises no Firebase here.
        ShadowBuild.setManufacturer("HUAWEI")
        System.setProperty("remoteconfig.apiEndpoint", server.url)
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.mirevex.argusvpn.resources.AndroidContextProvider")
    }

    @After
    fun tearDown() {
        stopKoin()
        Napier.takeLogarithm()
        server.stop()
    }

    @Test
    fun inAppPaywallOnAGoogleDeviceShowsTheBillingErrorAndBuysNothing() {
        install("com.google.android.gms", "Google Play services")
        signedIn {
            openSettings()
            compose.onNodeWithText("Activate").performClick()
            // Play billing answers unpaid here: the products never load, so no pay button shows.
            waitFor { hasNode("Error setting up billing") }
        }
        assertTrue(server.account("ann@example.com")!!.purchases.isEmpty())
        assertNull(profile.subscription?.endDate)
    }

    @Test
    fun externalPaywallWithoutGoogleServicesShowsTheAccountsEmail() = signedIn {
        openSettings()
        compose.onNodeWithText("Activate").performClick()
        waitFor { !hasNode("Activate") && hasNode("ann@example.com") }
    }

    @Test
    fun lowRatingAfterTheIntervalLeadsToTheFeedbackFormThatTheBackendKeeps() {
        signedIn {}
        // Four days pass since the install: the next start's main screen asks for a rating.
        PrefValues.putLong(appPref, "app_installed_at_ms", PrefValues.getLong(appPref, "app_installed_at_ms")!! - 4 * 86_400_000L)
        ActivityScenario.launch(RootActivity::class.java).use {
            waitFor { ratingBoxes().fetchSemanticsNodes().size == 5 }
            ratingBoxes()[0].performClick()
            compose.onNodeWithText("Rate us").performClick()
            waitFor { ratingBoxes().fetchSemanticsNodes().size == 15 }
            listOf(0, 5, 10).forEach { ratingBoxes()[it].performClick() }
            compose.onNode(hasSetTextAction()).performTextInput("Too slow")
            compose.onNodeWithText("Send").performScrollTo().performClick()
            waitFor { server.feedback.isNotEmpty() }
        }
        val sent = server.feedback.single()
        assertEquals(listOf("0", "0", "0", "\"Too slow\""), listOf("speed", "stability", "usability", "description").map { sent[it].toString() })
    }

    @Test
    fun referralScreenShowsTheBalanceAndRedeemsUntilThePointsRunOut() {
        register()
        server.account("ann@example.com")!!.points = 150
        signedIn {
            compose.onAllNodes(hasClickAction())[1].performClick()
            waitFor { hasNode("150") && hasNode("1 month") }
            compose.onAllNodes(hasText("Receive"))[0].performClick()
            compose.onNodeWithText("Buy action").performClick()
            waitFor { compose.onAllNodes(hasText("50")).fetchSemanticsNodes().isNotEmpty() && server.account("ann@example.com")!!.subscriptionEnd != null }
            compose.onNodeWithText("Ok").performClick()
            compose.onAllNodes(hasText("Receive"))[0].performClick()
            compose.onNodeWithText("Buy action").performClick()
            waitFor { hasNode("Not enough points") }
        }
        assertEquals(50, server.account("ann@example.com")!!.points)
    }

    @Test
    fun settingsShowTheSignedInRowsAndAPullRefreshesTheSubscription() = signedIn {
        openSettings()
        waitFor { hasNode("My account") && hasNode("ann@example.com") && hasNode("Settings activate to secure") }
        server.account("ann@example.com")!!.subscriptionEnd = System.currentTimeMillis() / 1000 + 30 * 86_400L
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitFor { hasNode("Until ") && !hasNode("Activate") }
    }

    @Test
    fun languageSwitchesToRussianAndBack() = signedIn {
        openSettings()
        compose.onNodeWithText("Language").performClick()
        waitFor { hasNode("Russian") }
        compose.onNodeWithText("Russian").performClick()
        waitFor { profile.lang == "ru" && server.account("ann@example.com")!!.lang == "ru" }
        waitFor { hasNode("English") }
        compose.onNodeWithText("English").performClick()
        waitFor { profile.lang == "en" && server.account("ann@example.com")!!.lang == "en" }
    }

    @Test
    fun splitAppsAddsAndRemovesAnAppAndSwitchesTheMode() {
        install("org.example.maps", "Maps")
        install("org.example.notes", "Notes")
        signedIn {
            openSettings()
            compose.onNodeWithText("Split apps").performScrollTo().performClick()
            waitFor { hasNode("Maps") && hasNode("Notes") }
            compose.onNodeWithText("Maps").performClick()
            waitFor { appPref.getString("per_app_proxy_list") == "org.example.maps" }
            compose.onNodeWithText("Maps").performClick()
            waitFor { appPref.getString("per_app_proxy_list").isNullOrEmpty() }
            compose.onNodeWithText("Mode").performClick()
            waitFor { hasNode("Select mode") }
            compose.onNodeWithText("Bypass vpn").performClick()
            compose.onNodeWithText("Apply").performClick()
            waitFor { appPref.getString("per_app_proxy_mode") == "BypassVpn" }
        }
    }

    /** A launchable app named [label]. */
    private fun install(packageName: String, label: String) {
        val info = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
        val activity = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(activity)
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Starts the program and signs ann@example.com in through the welcome tour, then runs [block] on the main screen. */
    private fun signedIn(block: () -> Unit) {
        if (server.account("ann@example.com") == null) register()
        ActivityScenario.launch(RootActivity::class.java).use {
            waitFor { hasNode("Sign up") }
            compose.onNodeWithText("Sign in").performClick()
            waitFor { hasNode("Enter mail") }
            compose.onNodeWithText("Enter mail").performTextInput("ann@example.com")
            compose.onNodeWithText("Enter password").performTextInput("secret1")
            compose.onNodeWithText("Sign in").performClick()
            waitFor { hasNode("Servers are run by the test backend") }
            block()
        }
    }

    /** The main header's left-hand button. */
    private fun openSettings() {
        compose.onAllNodes(hasClickAction())[0].performClick()
        waitFor { hasNode("Split apps") }
    }

    /** The rating rows' boxes, the items of lazy rows. */
    private fun ratingBoxes() = compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))

    /** Registers ann@example.com at the stand-in backend. */
    private fun register() {
        val body = """{"email":"ann@example.com","password":"secret1","repeat_password":"secret1","country":"","referral_code":""}"""
        (URL("${server.url}/auth/registration").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
    }

    private fun hasNode(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Lets the main looper run (the view models resume there after their requests) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out\n" + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }
            Thread.sleep(50)
            compose.waitForIdle()
        }
    }
}
