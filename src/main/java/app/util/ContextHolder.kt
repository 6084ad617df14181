/*
 * Wraps an Android Context so it can be passed around as one typed value.
 */
package app.util

import android.content.Context

class ContextHolder(
    val context: Context,
)
