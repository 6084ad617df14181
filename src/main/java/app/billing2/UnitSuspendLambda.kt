package app.billing2

/**
 * Always yields the shared EmptyResult and performs no work.
 */
class UnitSuspendLambda : suspend () -> EmptyResult {
    override suspend fun invoke(): EmptyResult {
        return EmptyResult
    }
}
