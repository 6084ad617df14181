/*
 * Hand-written kotlinx.serialization serializer that turns a MergeMode into a single byte and
 * back, encoded inline so the output is a plain number. The descriptor names its one required
 * element "mode", and serialize writes the value's mode field.
 */
package app.drawing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

internal object MergeModeSerializer : GeneratedSerializer<MergeMode> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("io.github.alexzhirkevich.compottie.internal.shapes.MergeMode", this).apply {
            addElement("mode", isOptional = false)
        }

    /**
     * The child list holds only the byte serializer, in step with the single "mode" element.
     */
    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(ByteSerializer)

    override fun deserialize(decoder: Decoder): MergeMode {
        val inlineDecoder = decoder.decodeInline(descriptor)
        val value = inlineDecoder.decodeByte()
        return MergeMode(value)
    }

    override fun serialize(encoder: Encoder, value: MergeMode) {
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeByte(value.mode)
    }
}
