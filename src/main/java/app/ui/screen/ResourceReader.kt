package app.ui.screen

import java.io.ByteArrayInputStream
import java.io.InputStream
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

/** The Compose resources reader: a file of the app's resources, by its full path, as a stream. */
object ResourceReader {
    /**
     * The whole file is read into memory before the stream is returned.
     */
    @OptIn(InternalResourceApi::class)
    suspend fun open(path: String): InputStream = ByteArrayInputStream(readResourceBytes(path))
}
