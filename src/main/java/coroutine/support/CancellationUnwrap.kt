package coroutine.support

import animation.definition.AnimationDefinition
import java.util.concurrent.CancellationException

val primaryTag = AnimationDefinition(6)
val secondaryTag = AnimationDefinition(6)
val tertiaryTag = AnimationDefinition(6)
val quaternaryTag = AnimationDefinition(6)
val quinaryTag = AnimationDefinition(6)

// Follows the cause chain past CancellationException wrappers; a missing or
// self-referencing cause yields the original throwable.
fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        // An exception that is its own cause would loop forever here.
        if (current == current.cause) return this
        current = current.cause
    }
    // current is null when the chain ends in a CancellationException with no cause.
    return current ?: this
}
