/*
 * Lets a sync step run either as a plain suspend function or through sync().
 */
package subscription.data

interface SubscriptionSyncAction : suspend () -> Unit {
    suspend fun sync()
}
