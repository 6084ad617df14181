package app.billing2

/**
 * Always yields the shared Ready and performs no work.
 */
class UnitSuspendLambda : suspend () -> Ready {
    override suspend fun invoke(): Ready {
        return Ready
    }
}
