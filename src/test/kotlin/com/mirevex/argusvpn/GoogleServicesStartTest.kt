package com.mirevex.argusvpn

import android.content.pm.PackageInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.push.PushManagerImpl
import backend.BackendServer
import com.mirevex.argusvpn.feature.root.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/** The start on the usual phone: Google Play services installed, and a maker other than Huawei. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoogleServicesStartTest.PlayServicesInstalled::class])
class GoogleServicesStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = BackendServer().start()

    /** Installs Play services as the app's package manager comes up, before ArgusApp's start. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class PlayServicesInstalled : ShadowApplicationPackageManager() {
        init {
            // Only the package name is registered. Its presence is enough for the app to count
            // Play services as installed.
            installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        }
    }

    @Before
    fun setUp() {
        // Any maker other than HUAWEI takes the non-Huawei path. prepareStart defaults to HUAWEI.
        server.prepareStart(maker = "Google")
    }

    @After
    fun tearDown() {
        server.stopWithApp()
    }

    @Test
    fun startSignsInThroughTheWelcomeTourToTheMainScreen() {
        server.registerAnn()
        ActivityScenario.launch(RootActivity::class.java).use {
            compose.signInThroughTheTour()
        }
        // The token request reaches Play services through Firebase's components; this host has no
        // registration service of Play services to answer it.
        val failure = runBlocking { PushManagerImpl(ArgusApp.instance).fetchToken() }.exceptionOrNull()
        // Firebase may wrap the error, so the whole cause chain is searched. A successful fetch
        // leaves failure null and fails the assertion.
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it.message == "MISSING_INSTANCEID_SERVICE" })
    }
}
