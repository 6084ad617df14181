/*
 * Serializes TextGrouping as its single Int `type`, written inline so formats see a bare integer
 * instead of an object.
 */
package app.serialization.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.IntSerializer

internal object TextGroupingSerializer : GeneratedSerializer<TextGrouping> {
    /**
     * An InlineClassDescriptor with one required "type" element tells formats the wrapper stands
     * for its one Int.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor(
            "io.github.alexzhirkevich.compottie.internal.helpers.text.TextGrouping",
            this,
        ).apply {
            addElement("type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer)

    /**
     * This mirrors serialize: an inline decoder reads the Int, which is then rewrapped.
     */
    override fun deserialize(decoder: Decoder): TextGrouping =
        TextGrouping(decoder.decodeInline(descriptor).decodeInt())

    override fun serialize(encoder: Encoder, value: TextGrouping) {
        encoder.encodeInline(descriptor).encodeInt(value.type)
    }
}
