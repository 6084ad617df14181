/*
 * Holds a URI split into scheme, host and path, and prints as "Uri(...)" via toString.
 */
package app.util

data class UriParts(
    val scheme: String,
    val host: String,
    val path: String,
) {
    override fun toString(): String = "Uri(scheme=$scheme, host=$host, path=$path)"
}
