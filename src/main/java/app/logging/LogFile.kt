package app.logging

import android.content.Context
import java.io.File

/** The app's log file, argus_logs.txt in the files dir (moved out of ActionDispatcher kind 2). */
fun Context.createLogFile(): File {
    val context = this
    val file = File(context.filesDir, "argus_logs.txt")
    // The limit is 3145728 bytes, which is 3 × 1024 × 1024. A file of exactly that size is kept.
    val exists = file.exists()
    // The file always exists after this branch and is returned either way. A file at
    // or under the limit is kept as is.
    if (!exists) {
        file.createNewFile()
    } else if (file.length() > 3145728) {
        // Start a fresh log once it grows past 3 MiB
        val writer = java.io.FileWriter(file)
        // Writing an empty string through a non-appending writer truncates the file to
        // zero length.
        writer.use { it.write("") }
    }
    // The returned file may be empty, either freshly created or just truncated.
    return file
}
