package app.logging

import com.mirevex.argusvpn.ArgusApp
import eh.a_2
import eh.b_2
import eh.c_2
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AntilogTree(
    context: ArgusApp,
    private val scope: CoroutineScope,
) : a_2() {
    private val file by lazy {
        context.createLogFile()
    }
    private val minLevel = c_2.INFO
    private val buffer = b_2()

    override fun a(priority: c_2): Boolean =
        priority >= minLevel

    override fun b(
        priority: c_2,
        tag: String?,
        throwable: Throwable?,
        message: String?,
    ) {
        // Entries below INFO are dropped before buffering or file writing, even when a caller
        // skips the level check in a.
        if (priority < minLevel) return
        buffer.b(priority, tag, throwable, message)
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
