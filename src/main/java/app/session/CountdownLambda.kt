/*
 * Sets countdown to 59 minus second, so second 5 gives 54.
 */
package app.session

internal suspend fun CountdownLambda(scope: Any?, second: Long): ConfirmEmailState {
    return (scope as ConfirmEmailState).copy(countdown = 59L - second)
}
