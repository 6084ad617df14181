/*
 * Converts Config to and from any kotlinx.serialization format, where Config holds one optional,
 * nullable element "welcome_trial" whose value goes through WelcomeTrialSerializer. Reading
 * records whether the element appeared, so an absent element falls back to Config's own default.
 * Writing leaves out a null value unless the encoder asks for defaults.
 */
package app.auth

import app.billing3.WelcomeTrial
import app.billing3.WelcomeTrialSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConfigSerializer : GeneratedSerializer<Config> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.mirevex.argusvpn.feature.client.data.Config",
        this,
        1
    ).apply {
        // The true flag marks the element optional, so input without "welcome_trial" still
        // decodes; its index 0 is the one used in deserialize and serialize.
        addElement("welcome_trial", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WelcomeTrialSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Config {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var element0: WelcomeTrial? = null
        var seen0 = false

        // In sequential mode the format promises every element in descriptor order, so element 0
        // is read directly with no index loop.
        if (compositeDecoder.decodeSequentially()) {
            element0 = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 0, WelcomeTrialSerializer, element0
            )
            seen0 = true
        } else {
            while (true) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        element0 = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 0, WelcomeTrialSerializer, element0
                        )
                        seen0 = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // A missing element keeps the property's default value.
        return if (seen0) Config(welcomeTrial = element0) else Config()
    }

    override fun serialize(encoder: Encoder, value: Config) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // For example, a null welcomeTrial with a format that does not encode defaults writes no
        // "welcome_trial" key, and reading that back leaves seen0 false, which yields Config().
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.welcomeTrial != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, WelcomeTrialSerializer, value.welcomeTrial
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
