/*
 * Clears the shared flag when the text reached through the scope argument is non-empty; it never
 * sets the flag back to true.
 */
package textfield

import kotlin.jvm.internal.Ref

public class ClearFlagAction(
    public val isEmpty: Ref.BooleanRef
):Function1<Any?,Unit>{
    override operator fun invoke(p1: Any?) {
        val scope: m = p1 as m
        if(scope.d.a.a.a.isNotEmpty()) {
            isEmpty.element = false
        }
    }
}
