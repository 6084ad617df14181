/*
 * Suspend function that returns the EmptyResult object and does nothing else.
 */
package app.proxy.ui

class NoOpLambda : suspend () -> EmptyResult {
    override suspend fun invoke(): EmptyResult = EmptyResult
}
