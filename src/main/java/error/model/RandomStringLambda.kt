/*
 * Produces a 16-character string whose characters are picked at random from CharPool.
 */
package error.model

import app.util.CharPool

internal val randomString: () -> String = { CharPool.chars.let { List(16) { _ -> it.random() }.joinToString("") } }
