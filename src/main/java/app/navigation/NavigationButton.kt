/*
 * Shows an IconButton whose click runs the given invoker and whose icon comes from a shared
 * composable lambda.
 */
package app.navigation

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.settings2.ReceiverInvoker
import app.compose.runtime.asContent
import app.ui.ComposableSingletonsC

/** A top bar's back arrow. */
@Composable
fun NavigationButton(onActivated: ReceiverInvoker) {
    IconButton(onClick = onActivated, content = ComposableSingletonsC.lambdaA.asContent())
}
