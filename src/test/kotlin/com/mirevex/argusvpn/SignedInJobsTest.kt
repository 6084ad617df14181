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
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing3.ProfileData
import app.prefs.PrefValues
import app.profile.ProfileStore
import app.settings.SettingsStore
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs of a signed-in user, each from the program's start (the welcome tour's sign-in), as StartTest. */
@RunWith(RobolectricTestRunner::class)
class SignedInJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()
    /**
     * The application context is the ArgusApp itself, whose package manager install() fills.
     */
    private val app = ApplicationProvider.getApplicationContext<ArgusApp>()
    /**
     * A getter, not a field: each access fetches the store from the Koin graph of the running app
     * instead of one captured when the test object was built.
     */
    private val appPref get() = ArgusApp.koin.get<SettingsStore>(named("app_pref"))
    /**
     * The cast throws if the profile is not ProfileData, so it is read only after signedIn has
     * loaded it.
     */
    private val profile get() = ArgusApp.koin.get<ProfileStore>().profile as ProfileData

    @Before
    fun setUp() {
        server.prepareStart()
    }

    @After
    fun tearDown() {
        server.stopWithApp()
    }

    @Test
    fun inAppPaywallOnAGoogleDeviceShowsTheBillingErrorAndBuysNothing() {
        // Installed before the start, so the app finds Google services and offers the in-app
        // paywall.
        install("com.google.android.gms", "Google Play services")
        signedIn {
            openSettings()
            compose.onNodeWithText("Activate").performClick()
            // Play billing answers unpaid here: the products never load, so no pay button shows.
            compose.waitFor { compose.hasNode("Error setting up billing") }
        }
        // After the activity closes, neither side holds a purchase: the backend records none and
        // the profile's subscription has no end date.
        assertTrue(server.account("ann@example.com")!!.purchases.isEmpty())
        assertNull(profile.subscription?.endDate)
    }

    @Test
    fun externalPaywallWithoutGoogleServicesShowsTheAccountsEmail() = signedIn {
        // No Play services package is installed here, so Activate leads to the external paywall.
        openSettings()
        compose.onNodeWithText("Activate").performClick()
        compose.waitFor { !compose.hasNode("Activate") && compose.hasNode("ann@example.com") }
    }

    @Test
    fun lowRatingAfterTheIntervalLeadsToTheFeedbackFormThatTheBackendKeeps() {
        // A first run that only signs in, so the install time is stored and the next launch finds
        // a signed-in user.
        signedIn {}
        // Four days pass since the install: the next start's main screen asks for a rating.
        PrefValues.putLong(appPref, "app_installed_at_ms", PrefValues.getLong(appPref, "app_installed_at_ms")!! - 4 * 86_400_000L)
        ActivityScenario.launch(RootActivity::class.java).use {
            // One row of five boxes is the rating prompt; a low first box and Rate us lead to the
            // form's three rows of 15 boxes.
            compose.waitFor { ratingBoxes().fetchSemanticsNodes().size == 5 }
            ratingBoxes()[0].performClick()
            compose.onNodeWithText("Rate us").performClick()
            compose.waitFor { ratingBoxes().fetchSemanticsNodes().size == 15 }
            // Indices 0, 5 and 10 are the first box of each row, which reach the backend as 0 for
            // speed, stability and usability.
            listOf(0, 5, 10).forEach { ratingBoxes()[it].performClick() }
            compose.onNode(hasSetTextAction()).performTextInput("Too slow")
            compose.onNodeWithText("Send").performScrollTo().performClick()
            compose.waitFor { server.feedback.isNotEmpty() }
        }
        val sent = server.feedback.single()
        // The ratings are JSON numbers and the description a JSON string, so its toString keeps
        // the quotes.
        assertEquals(listOf("0", "0", "0", "\"Too slow\""), listOf("speed", "stability", "usability", "description").map { sent[it].toString() })
    }

    @Test
    fun referralScreenShowsTheBalanceAndRedeemsUntilThePointsRunOut() {
        server.registerAnn()
        // The account is made and funded before the start; signedIn then skips registering it.
        server.account("ann@example.com")!!.points = 150
        signedIn {
            // The second clickable node opens the referral screen, which shows the balance of 150.
            compose.onAllNodes(hasClickAction())[1].performClick()
            compose.waitFor { compose.hasNode("150") && compose.hasNode("1 month") }
            compose.onAllNodes(hasText("Receive"))[0].performClick()
            compose.onNodeWithText("Buy action").performClick()
            // The balance goes from 150 to 50, so the first offer costs 100 points and a second
            // one cannot be paid from what is left.
            compose.waitFor { compose.onAllNodes(hasText("50")).fetchSemanticsNodes().isNotEmpty() && server.account("ann@example.com")!!.subscriptionEnd != null }
            compose.onNodeWithText("Ok").performClick()
            compose.onAllNodes(hasText("Receive"))[0].performClick()
            compose.onNodeWithText("Buy action").performClick()
            compose.waitFor { compose.hasNode("Not enough points") }
        }
        // The refused second redeem takes no points.
        assertEquals(50, server.account("ann@example.com")!!.points)
    }

    @Test
    fun settingsShowTheSignedInRowsAndAPullRefreshesTheSubscription() = signedIn {
        openSettings()
        compose.waitFor { compose.hasNode("My account") && compose.hasNode("ann@example.com") && compose.hasNode("Settings activate to secure") }
        // Thirty days of 86,400 s ahead, in Unix seconds, changed only at the backend, so only a
        // refresh can bring it to the screen.
        server.account("ann@example.com")!!.subscriptionEnd = System.currentTimeMillis() / 1000 + 30 * 86_400L
        // A downward swipe on the first scrollable node pulls to refresh.
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        compose.waitFor { compose.hasNode("Until ") && !compose.hasNode("Activate") }
    }

    @Test
    fun languageSwitchesToRussianAndBack() = signedIn {
        openSettings()
        compose.onNodeWithText("Language").performClick()
        compose.waitFor { compose.hasNode("Russian") }
        compose.onNodeWithText("Russian").performClick()
        // Both the local profile and the backend account must switch, so the choice is also sent
        // to the server.
        compose.waitFor { profile.lang == "ru" && server.account("ann@example.com")!!.lang == "ru" }
        compose.waitFor { compose.hasNode("English") }
        compose.onNodeWithText("English").performClick()
        compose.waitFor { profile.lang == "en" && server.account("ann@example.com")!!.lang == "en" }
    }

    @Test
    fun splitAppsAddsAndRemovesAnAppAndSwitchesTheMode() {
        install("org.example.maps", "Maps")
        install("org.example.notes", "Notes")
        signedIn {
            openSettings()
            compose.onNodeWithText("Split apps").performScrollTo().performClick()
            compose.waitFor { compose.hasNode("Maps") && compose.hasNode("Notes") }
            compose.onNodeWithText("Maps").performClick()
            // Selecting Maps stores its package name as the list; tapping it again leaves the list
            // null or empty.
            compose.waitFor { appPref.getString("per_app_proxy_list") == "org.example.maps" }
            compose.onNodeWithText("Maps").performClick()
            compose.waitFor { appPref.getString("per_app_proxy_list").isNullOrEmpty() }
            compose.onNodeWithText("Mode").performClick()
            compose.waitFor { compose.hasNode("Select mode") }
            compose.onNodeWithText("Bypass vpn").performClick()
            compose.onNodeWithText("Apply").performClick()
            // The mode is stored only after Apply, under the name BypassVpn.
            compose.waitFor { appPref.getString("per_app_proxy_mode") == "BypassVpn" }
        }
    }

    /** A launchable app named [label]. */
    private fun install(packageName: String, label: String) {
        // nonLocalizedLabel gives the app a label without any string resource.
        val info = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
        val activity = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(activity)
        // The MAIN and LAUNCHER filter makes queries for launchable activities return this
        // package.
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Starts the program and signs ann@example.com in through the welcome tour, then runs [block] on the main screen. */
    private fun signedIn(block: () -> Unit) {
        // Registers only when the account is absent, so a test may create and change the account
        // first.
        if (server.account("ann@example.com") == null) server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.signInThroughTheTour()
            // block runs inside use, so the activity stays open until block returns or throws.
            block()
        }
    }

    /** The main header's left-hand button. */
    private fun openSettings() {
        // Index 0 assumes that the header's left button is the first clickable node in the tree.
        compose.onAllNodes(hasClickAction())[0].performClick()
        // Waits for the settings' Split apps row as the sign that the screen has opened.
        compose.waitFor { compose.hasNode("Split apps") }
    }

    /** The rating rows' boxes, the items of lazy rows. */
    private fun ratingBoxes() = compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))

}
