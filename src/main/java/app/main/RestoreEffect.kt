package app.main

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext

/**
 * One-shot effect after a rating above three (the ShowDialog effect): opens the app's store page
 * so the user can rate it there. Kind 0 is the only kind the screen asks for.
 */
@Composable
fun RestoreEffect(kind: Int) {
    val context = LocalContext.current
    SideEffect {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no installed app handles the market: link, startActivity throws, and runCatching
        // drops that failure so the screen doesn't crash.
        runCatching { context.startActivity(intent) }
    }
}
