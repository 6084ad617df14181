/*
 * Flow collector that routes each emitted value by kind. Kinds 0 and 1 use the emitted decoder to
 * decode a byte channel and pass the result downstream. Any other kind starts or ends a text input
 * session. The four untyped constructor values are cast separately in each branch, so what they
 * mean depends on kind, and a value of the wrong type fails with a ClassCastException at emit
 * time.
 */
package app.stream

import conversion.ChannelDecoder
import conversion.ContentDecoder
import decoders.DefaultChannelDecoder
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import reflect.TypeInfo
import selection.SelectionManager
import textfield.TextFieldStateHolder
import textfield.endInputSession
import textfield.startInputSession
import textinput.ImeSettings
import textinput.InputService

/**
 * Flow collector shared by several call sites; [kind] selects how an emitted value is handled
 * and how the other constructor values are interpreted.
 */
class ResponseCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val decoder = value as ContentDecoder
                val downstream = first as FlowCollector<Any?>
                val result = decoder.decode(second as Charset, third as TypeInfo, fourth as ByteReadChannel)
                downstream.emit(result)
            }
            1 -> {
                // The value must be a DefaultChannelDecoder; any other ChannelDecoder fails this
                // cast.
                val decoder = (value as ChannelDecoder) as DefaultChannelDecoder
                val downstream = first as FlowCollector<Any?>
                val result = decoder.decode(second as Charset, third as TypeInfo, fourth as ByteReadChannel)
                downstream.emit(result)
            }
            else -> {
                // Every kind other than 0 or 1 lands here, for example 2 or -1; a null or
                // non-Boolean value fails the cast.
                val writeable = value as Boolean
                val state = first as TextFieldStateHolder
                // A session starts only when writing is allowed and the field has focus; in every
                // other case endInputSession is called for the state.
                if (writeable && state.hasFocus) {
                    val manager = third as SelectionManager
                    val currentValue = manager.value
                    val offsetMapping = manager.offsetMapping
                    startInputSession(second as InputService, state, currentValue, fourth as ImeSettings, offsetMapping)
                } else {
                    endInputSession(state)
                }
            }
        }
    }
}
