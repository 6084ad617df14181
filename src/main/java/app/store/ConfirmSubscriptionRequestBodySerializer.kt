/*
 * Converts ConfirmSubscriptionRequestBody to and from kotlinx.serialization formats as a
 * four-element structure with snake_case keys. Element indexes 0 to 3 tie each key in the
 * descriptor to one property, and deserialize and serialize both rely on that order. Decoding
 * records each element it reads as one bit of a mask and fails unless all four bits are set.
 */
package app.store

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

internal object ConfirmSubscriptionRequestBodySerializer
  : GeneratedSerializer<ConfirmSubscriptionRequestBody> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.mirevex.argusvpn.feature.paywall.data.ConfirmSubscriptionRequestBody",
      this,
      4
    ).apply {
      // Every element is required. The index of each key here must match the index used in
      // decodeStringElement and encodeStringElement.
      addElement("product_id", isOptional = false)
      addElement("package_name", isOptional = false)
      addElement("purchase_token", isOptional = false)
      addElement("transaction_id", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,  // productId
    StringSerializer,  // packageName
    StringSerializer,  // purchaseToken
    StringSerializer   // transactionId
  )

  override fun deserialize(decoder: Decoder): ConfirmSubscriptionRequestBody {
    val dec = decoder.beginStructure(descriptor)
    var productId: String? = null
    var packageName: String? = null
    var purchaseToken: String? = null
    // Holds the transaction_id value, which is passed to the constructor as transactionId.
    var orderId: String? = null
    // Bit mask of the elements that were read
    var seen = 0
    // Positional decoding reads all four elements in order, so the mask goes straight to 15,
    // binary 1111.
    if (dec.decodeSequentially()) {
      productId = dec.decodeStringElement(descriptor, 0)
      packageName = dec.decodeStringElement(descriptor, 1)
      purchaseToken = dec.decodeStringElement(descriptor, 2)
      orderId = dec.decodeStringElement(descriptor, 3)
      seen = 15
    } else {
      var loop = true
      while (loop) {
        // Keyed decoding sets bit 1, 2, 4 or 8 for indexes 0 to 3. A key seen twice keeps its last
        // value, and an unknown index throws.
        when (val i = dec.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> loop = false
          0 -> {
            productId = dec.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            packageName = dec.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            purchaseToken = dec.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            orderId = dec.decodeStringElement(descriptor, 3)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // Example: input with only product_id and purchase_token gives seen = 1 or 4 = 5, and 5 and 15
    // = 5, so package_name and transaction_id are reported missing.
    if ((seen and 15) != 15) {
      throwMissingFieldException(seen, 15, descriptor)
    }
    return ConfirmSubscriptionRequestBody(
      productId = productId!!,
      packageName = packageName!!,
      purchaseToken = purchaseToken!!,
      transactionId = orderId!!
    )
  }

  override fun serialize(encoder: Encoder, value: ConfirmSubscriptionRequestBody) {
    val enc = encoder.beginStructure(descriptor)
    // Elements are written in descriptor order, so a positional decoder reading this output gets
    // the same fields back.
    enc.encodeStringElement(descriptor, 0, value.productId)
    enc.encodeStringElement(descriptor, 1, value.packageName)
    enc.encodeStringElement(descriptor, 2, value.purchaseToken)
    enc.encodeStringElement(descriptor, 3, value.transactionId)
    enc.endStructure(descriptor)
  }

}
