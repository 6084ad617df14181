/*
 * Runs with the real ArgusApp, whose start makes Napier write to argus_logs.txt in the app's files
 * directory. The tests check which entries reach that file and how createLogFile treats the file's
 * size. Koin is stopped and Napier's antilogs are removed after each test, so the next app start
 * sets them up afresh.
 */
package app.logging

import androidx.test.core.app.ApplicationProvider
import com.mirevex.argusvpn.ArgusApp
import io.github.aakira.napier.Napier
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The local log file that ArgusApp's start hands Napier (AntilogTree over argus_logs.txt). */
@RunWith(RobolectricTestRunner::class)
class LogFileTest {
    private val app = ApplicationProvider.getApplicationContext<ArgusApp>()
    private val file = File(app.filesDir, "argus_logs.txt")

    @After
    fun tearDown() {
        stopKoin()
        Napier.takeLogarithm()
    }

    @Test
    fun entriesFromInfoUpAreAppendedToTheLogFile() {
        // The debug entry must be left out and the warning written, so the level cut falls between
        // the two.
        Napier.d("hidden", tag = "LogFileTest")
        Napier.w("shown", tag = "LogFileTest")
        val deadline = System.currentTimeMillis() + 10_000
        // Writing is not immediate, so the file is polled every 20 ms for up to 10 seconds for the
        // line in "tag: message" form.
        while (!(file.exists() && file.readText().contains("LogFileTest: shown\n"))) {
            check(System.currentTimeMillis() < deadline) { "no entry in the log file" }
            Thread.sleep(20)
        }
        assertFalse(file.readText().contains("hidden"))
    }

    @Test
    fun aLogFilePast3MiBStartsAfresh() {
        // The app's own start may append an entry at any moment, so the sizes leave room for one.
        file.writeBytes(ByteArray(3145728 - 4096))
        // 3 MiB is 3145728 bytes; a file 4096 bytes below that limit is kept as it is.
        assertTrue(app.createLogFile().length() >= 3145728 - 4096)
        file.writeBytes(ByteArray(3145728 + 1))
        // At one byte past 3 MiB, createLogFile starts the file anew: it still exists but holds
        // under 4096 bytes.
        assertTrue(app.createLogFile().length() < 4096)
        assertTrue(file.exists())
    }
}
