/*
 * A bound property reference whose get reads the value of its receiver, which must be a
 * StateDelegate or the cast fails.
 */
package lazy.list

import ResourceRuntime.StateDelegate
import kotlin.jvm.internal.PropertyReference0Impl

class ValueReference(boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as StateDelegate).value
    }
}
