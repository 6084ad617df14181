/*
 * Holds text, error details, three ratings and a loading flag; updaters return changed copies.
 */
package app.state

internal data class RateAppState(
    val text: String,
    val errorMessage: String,
    val hasError: Boolean,
    val speedRate: Int,
    val usabilityRate: Int,
    val stabilityRate: Int,
    val loading: Boolean
)
