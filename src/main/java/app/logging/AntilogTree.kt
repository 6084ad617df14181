package app.logging

import com.mirevex.argusvpn.ArgusApp
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.LogLevel
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AntilogTree(
    context: ArgusApp,
    private val scope: CoroutineScope,
) : Antilog() {
    private val file by lazy {
        context.createLogFile()
    }
    private val minLevel = LogLevel.INFO
    private val buffer = DebugAntilog()

    override fun isEnable(priority: LogLevel, tag: String?): Boolean =
        priority >= minLevel

    override fun performLog(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String?,
    ) {
        // Entries below INFO are dropped before buffering or file writing, even when a caller
        // skips the level check in isEnable.
        if (priority < minLevel) return
        buffer.log(priority, tag, throwable, message)
        // Append the entry to the log file off the caller's thread
        scope.launch(Dispatchers.IO) {
            // Each entry reopens the file in append mode, so earlier entries are kept; the file is
            // created lazily on the first write, on the IO thread.
            FileWriter(file, true).use { writer ->
                writer.append("$tag: $message\n")
                if (throwable != null) {
                    writer.append("Error: ${throwable.message}")
                    writer.append("Localized Error: ${throwable.localizedMessage}")
                    writer.append("Error StackTrace:")
                    writer.append(throwable.stackTraceToString())
                }
            }
        }
    }
}
