/*
 * Holds two composable content bodies, chosen by variant, each called with a content scope, a
 * value, a composer and a flags int. Variant 0 draws the given String with top padding of 36, a
 * fixed color and 12.sp, scaled by the captured State's float. Every other variant reads the "url"
 * argument of a NavBackStackEntry and shows it in ComposeWebView with the captured
 * NavHostController.
 */
package app.ui.screen

import android.os.BaseBundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.runtime.compose
import app.ui2.ComposeWebView

class ScreenLambda3(
    val capture: Any,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Only 0 is matched explicitly, so capture must suit the variant: a State holding a Number
        // for 0, and a NavHostController for any other value.
        when (variant) {
            0 -> {
                p1 as AnimatedContentScope
                val targetText = p2 as String
                val composer = p3 as Composer
                (p4 as Number).toInt()
                composer.compose {
                    Text(
                        targetText,
                        Modifier.padding(top = 36f.dp).scale(((capture as State<*>).value as Number).toFloat()),
                        Color(3003121663L),
                        12.sp,
                    )
                }
            }
            else -> {
                p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val bundle: BaseBundle? = entry.arguments
                val url = if (bundle != null) bundle.getString("url") else null
                // A missing arguments bundle or url string makes this variant emit nothing.
                if (url != null) {
                    // Navigation has already decoded the url argument's percent-escapes.
                    composer.compose {
                        ComposeWebView(
                            null,
                            url,
                            null,
                            capture as NavHostController,
                            null,
                        )
                    }
                }
            }
        }
    }
}
