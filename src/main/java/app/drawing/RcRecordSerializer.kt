/*
 * Converts HandleIntentContinuation values to and from the seven-element "rc" structure of
 * kotlinx.serialization. The descriptor built in init sets each element's index and optionality,
 * and childSerializers, deserialize and serialize follow that same order, so they must change
 * together. Decoding reads either all elements in order or indexed elements in any order. It
 * records which elements arrived in a bit mask and passes the mask and the values to the
 * constructor. Encoding always writes the one required element, s, and writes the others only when
 * they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawing

import animation.curve.Color
import animation.curve.ColorSerializer
import animation.curve.Link
import animation.curve.LinkSerializer
import animation.curve.defaultColor
import annotations.ClassAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer directly, which needs the internal serialization API opt-in.
 */
@OptIn(InternalSerializationApi::class)
object RcRecordSerializer : GeneratedSerializer<HandleIntentContinuation> {
    /**
     * Set once in init and read by every method.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count of seven matches the seven addElement calls, the seven child serializers and
        // mask bits 1 through 64.
        val descriptor1 = PluginGeneratedSerialDescriptor("rc", this, 7)
        descriptor1.addElement("mn", true)
        descriptor1.addElement("nm", true)
        descriptor1.addElement("hd", true)
        descriptor1.addElement("d", true)
        descriptor1.addElement("p", true)
        // Only s (index 5) is required, and serialize writes it unconditionally to match.
        descriptor1.addElement("s", false)
        descriptor1.addElement("r", true)
        descriptor1.pushClassAnnotation(ClassAnnotation(20, false))
        descriptor = descriptor1
    }

    /**
     * The nullable wrappers at indices 0, 1 and 6 line up with the nullable decode and encode
     * calls for those indices. IntSerializer at index 3 covers scale.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, BooleanSerializer, IntSerializer, ColorSerializer, ColorSerializer, LinkSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): HandleIntentContinuation {
        // Each branch assigns this exactly once, so it holds the final mask when the constructor
        // is called.
        var i: Int
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var mainName: String? = null
        var name: String? = null
        var hidden = false
        // Starts at 0, though serialize treats 1 as the default. If d is absent, 0 reaches the
        // constructor together with a mask whose bit 3 (value 8) is clear.
        var scale: Int = 0
        var primaryColor: Color? = null
        var secondaryColor: Color? = null
        var link: Link? = null
        // Sequential mode reads all seven elements in order with no index lookup, and the mask is
        // set to 127, which has bits 0 through 6 set.
        if (beginStructure.decodeSequentially()) {
            val stringSerializer = StringSerializer
            // A null previous value means nothing from an earlier read is merged.
            mainName = beginStructure.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            name = beginStructure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            hidden = beginStructure.decodeBooleanElement(descriptor, 2)
            scale = beginStructure.decodeIntElement(descriptor, 3)
            primaryColor = beginStructure.decodeSerializableElement(
                descriptor,
                4,
                ColorSerializer,
                null
            ) as Color?
            secondaryColor = beginStructure.decodeSerializableElement(
                descriptor,
                5,
                ColorSerializer,
                null
            ) as Color?
            link =
                beginStructure.decodeNullableSerializableElement(descriptor, 6, LinkSerializer, null) as Link?
            i = 127
        } else {
            // bit n is set once element n has been read
            var i2 = 0
            // Runs until decodeElementIndex returns -1 (DECODE_DONE). Any index outside 0..6
            // throws UnknownFieldException.
            var z = true
            while (z) {
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> z = false
                    0 -> {
                        // Passing the current mainName lets a repeated element decode over the
                        // earlier result, so the last occurrence is kept.
                        mainName = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            mainName
                        )
                        // Each index n sets bit 1 shl n. Input with only d and s gives 8 + 32 =
                        // 40, and input with only s gives 32.
                        i2 = i2 or 1
                    }
                    1 -> {
                        name = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            name
                        )
                        i2 = i2 or 2
                    }
                    2 -> {
                        hidden = beginStructure.decodeBooleanElement(descriptor, 2)
                        i2 = i2 or 4
                    }
                    3 -> {
                        // Ints take no previous value, so a repeat overwrites.
                        scale = beginStructure.decodeIntElement(descriptor, 3)
                        i2 = i2 or 8
                    }
                    4 -> {
                        primaryColor = (beginStructure.decodeSerializableElement(
                            descriptor,
                            4,
                            ColorSerializer,
                            primaryColor
                        ) as Color?)
                        i2 = i2 or 16
                    }
                    5 -> {
                        secondaryColor = (beginStructure.decodeSerializableElement(
                            descriptor,
                            5,
                            ColorSerializer,
                            secondaryColor
                        ) as Color?)
                        i2 = i2 or 32
                    }
                    6 -> {
                        // Uses the nullable decode, so an explicit null for r yields a null link.
                        link = (beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            LinkSerializer,
                            link
                        ) as Link?)
                        i2 = i2 or 64
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // The loop's mask is copied out only after the end marker, so partial input yields
            // just the bits that were set.
            i = i2
        }
        // Closes the structure in both branches before the object is built.
        beginStructure.endStructure(descriptor)
        // The mask comes first, then the seven values in index order. Reordering either list
        // breaks the pairing with the constructor's parameters.
        return HandleIntentContinuation(
            i,
            mainName,
            name,
            hidden,
            scale,
            primaryColor,
            secondaryColor,
            link
        )
    }

    /**
     * Writes elements in index order. Each optional element is written when
     * shouldEncodeElementDefault reports that the format wants defaults, or when its value differs
     * from its default.
     */
    override fun serialize(encoder: Encoder, value: HandleIntentContinuation) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.mainName != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                value.mainName
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.name
            )
        }
        // Only true is written unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.hidden) {
            beginStructure.encodeBooleanElement(descriptor, 2, value.hidden)
        }
        // A scale of 1 is skipped; 0, 2 or any other value is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.scale != 1) {
            beginStructure.encodeIntElement(descriptor, 3, value.scale)
        }
        // The comparison value comes from Color.defaultColor(), and != leaves the decision to
        // Color's equality.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.primaryColor != Color.defaultColor()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                4,
                ColorSerializer,
                value.primaryColor
            )
        }
        // secondaryColor is required, so it is written with no default check.
        beginStructure.encodeSerializableElement(
            descriptor,
            5,
            ColorSerializer,
            value.secondaryColor
        )
        // A null link is skipped unless defaults are requested, in which case the nullable encode
        // writes the null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.link != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                LinkSerializer,
                value.link
            )
        }
        // Ends the structure opened above.
        beginStructure.endStructure(descriptor)
    }
}
