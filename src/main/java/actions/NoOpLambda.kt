/*
 * Effect producer that returns EmptyResult and does nothing else.
 */
package actions

class NoOpLambda : suspend () -> EmptyResult {
    override suspend fun invoke(): EmptyResult = EmptyResult
}
