package app.ui2

import android.os.Bundle

object AppUtils {
    /** A fresh bundle for a Google ID credential option; GoogleIdOption puts its keys in it. */
    fun buildGoogleIdBundle(): Bundle = Bundle()
}
