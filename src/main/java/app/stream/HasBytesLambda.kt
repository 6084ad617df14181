/*
 * Suspend predicate that returns true for any non-null value and otherwise returns the result of
 * the channel's d().
 */
package app.stream

import io.ktor.utils.io.ByteReadChannel

class HasBytesLambda(private val channel: ByteReadChannel) : suspend (Any?) -> Boolean {

    override suspend fun invoke(value: Any?): Boolean {
        return (value != null || channel.d())
    }
}
