/*
 * True only when the post-notifications permission is granted; checkSelfPermission returns 0 for
 * granted.
 */
package app.ui2

import android.content.ContextWrapper
import androidx.core.content.ContextCompat

fun hasNotificationPermission(context: ContextWrapper): Boolean =
    ContextCompat.checkSelfPermission(
        context,
        "android.permission.POST_NOTIFICATIONS"
    ) == 0
