/*
 * Json builder setup that lets decoding skip keys the target classes don't declare.
 */
package app.settings

import kotlinx.serialization.json.JsonBuilder

val ignoreUnknownKeysConfig: (JsonBuilder) -> Unit = {
    it.ignoreUnknownKeys = true
}
