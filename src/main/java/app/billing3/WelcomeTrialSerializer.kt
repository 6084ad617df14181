/*
 * Reads and writes a WelcomeTrial as a structure with two required elements, interval and count.
 * The interval element always goes through WelcomeTrial.intervalSerializers[0], in the descriptor,
 * childSerializers, deserialize and serialize alike. When decoding, each element found sets one
 * bit in a mask, and the mask is checked once the structure is closed.
 */
package app.billing3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WelcomeTrialSerializer : GeneratedSerializer<WelcomeTrial> {
    /**
     * The order of the elements fixes index 0 for interval and 1 for count, and both deserialize
     * and serialize address the elements by these indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.mirevex.argusvpn.model.WelcomeTrial") {
        element("interval", WelcomeTrial.intervalSerializers[0].descriptor)
        element<Int>("count")
    }

    /**
     * Returns the serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(WelcomeTrial.intervalSerializers[0], Int.serializer())
    }

    override fun deserialize(decoder: Decoder): WelcomeTrial {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val localIntervalSerializers = WelcomeTrial.intervalSerializers
        // Interval stays null and count stays 0 until they are decoded; bit 0 of seenFields marks
        // interval and bit 1 marks count.
        var interval: WelcomeTrialInterval? = null
        var count = 0
        var seenFields = 0
        // When the format promises every element in order, both elements are read directly and
        // seenFields is set to 3, meaning both bits.
        if (compositeDecoder.decodeSequentially()) {
            interval = compositeDecoder.decodeSerializableElement<WelcomeTrialInterval>(
                this.descriptor,
                0,
                localIntervalSerializers[0],
                null
            )
            count = compositeDecoder.decodeIntElement(this.descriptor, 1)
            seenFields = 3
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise the format reports one element index at a time until DECODE_DONE; an
                // index other than 0 or 1 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                    DECODE_DONE -> decoding = false
                    0 -> {
                        // Passing the current interval as the previous value hands an earlier
                        // occurrence of the key to the decoder if the key repeats.
                        interval = compositeDecoder.decodeSerializableElement<WelcomeTrialInterval>(
                            this.descriptor,
                            0,
                            localIntervalSerializers[0],
                            interval
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        count = compositeDecoder.decodeIntElement(this.descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after every element has been read.
        compositeDecoder.endStructure(descriptor)
        // Both "interval" and "count" are required
        if (3 != (seenFields and 3)) {
            // For example, if only interval was present, seenFields is 1, and 1 and 3 gives 1, not
            // 3, so count is reported missing.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Interval is non-null here because bit 0 can only be set by decoding it.
        return WelcomeTrial(interval!!, count)
    }

    /**
     * Always writes both elements in index order with the same interval serializer that
     * deserialize reads with, so encoded output decodes back to an equal value.
     */
    override fun serialize(encoder: Encoder, value: WelcomeTrial) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            WelcomeTrial.intervalSerializers[0],
            value.interval
        )
        compositeEncoder.encodeIntElement(descriptor, 1, value.count)
        compositeEncoder.endStructure(descriptor)
    }
}
