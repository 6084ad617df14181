/*
 * Converts CustomMetricsRequestBody to and from any kotlinx.serialization format as a two-element
 * structure. The descriptor fixes the element order, with event at index 0 and token at index 1.
 * Both serialize and deserialize address elements by those indexes. Decoding records in a bit mask
 * which elements arrived and rejects input that lacks either one.
 */
package app.metrics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object CustomMetricsRequestBodySerializer
  : GeneratedSerializer<CustomMetricsRequestBody> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.mirevex.argusvpn.common.analitics.CustomMetricsRequestBody",
    this,
    2
  ).apply {
    addElement("event", false)
    addElement("token", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer, // 0: event
    StringSerializer  // 1: token
  )

  override fun deserialize(decoder: Decoder): CustomMetricsRequestBody {
    val descriptor = descriptor
    val decoder = decoder.beginStructure(descriptor)
    var event: String? = null
    var token: String? = null
    // Bit mask of the elements that were read
    var seen = 0

    // Formats that promise elements in declared order are read positionally, so the mask is set to
    // 3 at once because both elements were read.
    if (decoder.decodeSequentially()) {
      event = decoder.decodeStringElement(descriptor, 0)
      token = decoder.decodeStringElement(descriptor, 1)
      seen = 3
    } else {
      var done = false
      while (!done) {
        // Otherwise keys can arrive in any order. A repeated key overwrites the earlier value, and
        // any index other than 0 or 1 aborts with UnknownFieldException.
        when (val index = decoder.decodeElementIndex(descriptor)) {
          0 -> {
            event = decoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            token = decoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          CompositeDecoder.DECODE_DONE -> done = true
          else -> throw UnknownFieldException(index)
        }
      }
    }
    decoder.endStructure(descriptor)
    // Example: input with only event gives seen = 1, and 1 and 3 is 1, so the missing-field
    // exception names token. Passing this check means both !! below succeed.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    return CustomMetricsRequestBody(event!!, token!!)
  }

  override fun serialize(encoder: Encoder, value: CustomMetricsRequestBody) {
    val descriptor = descriptor
    val encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, 0, value.event)
    encoder.encodeStringElement(descriptor, 1, value.token)
    encoder.endStructure(descriptor)
  }

}
