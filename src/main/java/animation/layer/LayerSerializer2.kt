/*
 * Converts a layer record of type BuyPromocodeIntent to and from any kotlinx.serialization format,
 * using 26 keyed elements such as refId, w, h, ks and composition. The descriptor fixes each
 * element's name and index, and childSerializers, deserialize and serialize must all use those
 * same indexes in the same order. Decoding reads elements either in one fixed pass or by index in
 * any order. It records each element read in a 26-bit mask and passes the mask and the values to
 * the BuyPromocodeIntent constructor. Encoding always writes the first three elements and writes
 * the rest only when the format asks for defaults or the value differs from a default written into
 * the code.
 */
package animation.layer

import animation.curve.Link
import animation.curve.LinkSerializer
import animation.property.AutoOrientData
import animation.property.AutoOrientSerializer
import animation.property.BlendFlags
import animation.property.BlendMode
import animation.property.BlendModeSerializer
import animation.property.ByteValueSerializer
import animation.property.TransformData
import animation.property.TransformSerializer
import animation.serialization.ClassAnnotation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton, so the descriptor is built once and shared by every encode and decode; it keeps no
 * per-call state, since every working variable is local to deserialize or serialize.
 */
object LayerSerializer2 : GeneratedSerializer<BuyPromocodeIntent> {

    /**
     * Serial name "0" with 26 elements; each addElement call takes the next index, 0 to 25 in call
     * order, and that index is used everywhere else in this object, so inserting or reordering a
     * call shifts every later index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("0", this, 26)
            .apply {
                // The second argument is the optional flag: refId, w and h are marked required,
                // which is why serialize writes them unconditionally.
                addElement("refId", false)
                addElement("w", false)
                addElement("h", false)
                // From tm onward every element is optional, so a format may omit it and serialize
                // may skip it when it holds its default.
                addElement("tm", true)
                addElement("ddd", true)
                addElement("ind", true)
                addElement("ip", true)
                addElement("op", true)
                addElement("st", true)
                addElement("nm", true)
                addElement("sr", true)
                addElement("parent", true)
                addElement("hd", true)
                addElement("masksProperties", true)
                addElement("hasMask", true)
                addElement("ef", true)
                addElement("ks", true)
                addElement("ao", true)
                addElement("tt", true)
                addElement("tp", true)
                addElement("td", true)
                addElement("bm", true)
                addElement("cl", true)
                addElement("ln", true)
                addElement("ct", true)
                addElement("composition", true)
                // Attaches the ClassAnnotation to the descriptor itself, not to any single
                // element.
                pushClassAnnotation(ClassAnnotation(8, false))
            }

    /**
     * Returns one serializer per element in descriptor order, so entry n must describe the same
     * type that deserialize and serialize use at index n. For example, entry 3 is
     * LinkSerializer.nullable because tm is read as nullable, while entry 16 is plain
     * TransformSerializer because ks is never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 13, 15 and 25 come from this shared array on BuyPromocodeIntent, so the
        // serializers for the mask list, the effect list and composition are defined there, not
        // here.
        val fieldSerializers = BuyPromocodeIntent.fieldSerializers

        return arrayOf(
            StringSerializer,
            FloatSerializer,
            FloatSerializer,
            LinkSerializer.nullable,
            ByteValueSerializer,
            IntSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable,
            StringSerializer.nullable,
            FloatSerializer,
            IntSerializer.nullable,
            BooleanSerializer,
            fieldSerializers[13].nullable,
            BooleanSerializer.nullable,
            fieldSerializers[15],
            TransformSerializer,
            ByteValueSerializer,
            AutoOrientSerializer.nullable,
            IntSerializer.nullable,
            ByteValueSerializer.nullable,
            BlendModeSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            ByteValueSerializer,
            fieldSerializers[25]
        )
    }

    /**
     * Reads one structure in which the decoder may return elements in any order, repeat them or
     * leave optional ones out. Each value therefore starts as a placeholder, and the mask records
     * which elements were really read.
     */
    override fun deserialize(decoder: Decoder): BuyPromocodeIntent {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val fieldSerializers = BuyPromocodeIntent.fieldSerializers

        // Bit n is set once element n has been decoded; for example, reading only refId and sr
        // gives 0b1 or 0b10000000000, which is 1025.
        var bitMask0 = 0
        var refId: String? = null
        // 0f and false are only placeholders for the primitive slots; whether they were read is
        // known from the mask, not from the value.
        var width: Float = 0f
        var height: Float = 0f
        var timeStart: Link? = null
        var index: BlendFlags? = null
        var inPoint: Int? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var timeStretch: Float? = null
        var name: String? = null
        // Holds element 10 (sr); it stays 0f with bit 10 clear when sr is absent from the input.
        var refDuration: Float = 0f
        var parent: Int? = null
        var reversed: Boolean = false
        var masksProperties: List<Mask>? = null
        var hasMask: Boolean? = null
        var effects: List<Effect>? = null
        var transforms: TransformData? = null
        var lockLayer: BlendFlags? = null
        var transition: AutoOrientData? = null
        var hidden: Int? = null
        var shapes: BlendFlags? = null
        var collapseTransform: BlendMode? = null
        var blendMode: String? = null
        var matteMask: String? = null
        var className: BlendFlags? = null
        var composition: ErrorItem? = null


        // A format returns true here only when it guarantees that all elements arrive in index
        // order with none missing, so each element is read once with no index lookup.
        if (dec.decodeSequentially()) {
            refId = dec.decodeStringElement(desc, 0)
            width = dec.decodeFloatElement(desc, 1)
            height = dec.decodeFloatElement(desc, 2)
            timeStart = dec.decodeNullableSerializableElement(desc, 3, LinkSerializer)
            index = dec.decodeSerializableElement(desc, 4, ByteValueSerializer)
            inPoint = dec.decodeNullableSerializableElement(desc, 5, IntSerializer)
            outPoint = dec.decodeNullableSerializableElement(desc, 6, FloatSerializer)
            startTime = dec.decodeNullableSerializableElement(desc, 7, FloatSerializer)
            timeStretch = dec.decodeNullableSerializableElement(desc, 8, FloatSerializer)
            name = dec.decodeNullableSerializableElement(desc, 9, StringSerializer)
            refDuration = dec.decodeFloatElement(desc, 10)
            parent = dec.decodeNullableSerializableElement(desc, 11, IntSerializer)
            reversed = dec.decodeBooleanElement(desc, 12)
            masksProperties = dec.decodeNullableSerializableElement(desc, 13, fieldSerializers[13])
            hasMask = dec.decodeNullableSerializableElement(desc, 14, BooleanSerializer)
            effects = dec.decodeSerializableElement(desc, 15, fieldSerializers[15])
            transforms = dec.decodeSerializableElement(desc, 16, TransformSerializer)
            lockLayer = dec.decodeSerializableElement(desc, 17, ByteValueSerializer)
            transition = dec.decodeNullableSerializableElement(desc, 18, AutoOrientSerializer)
            hidden = dec.decodeNullableSerializableElement(desc, 19, IntSerializer)
            shapes = dec.decodeNullableSerializableElement(desc, 20, ByteValueSerializer)
            collapseTransform = dec.decodeSerializableElement(desc, 21, BlendModeSerializer)
            blendMode = dec.decodeNullableSerializableElement(desc, 22, StringSerializer)
            matteMask = dec.decodeNullableSerializableElement(desc, 23, StringSerializer)
            className = dec.decodeSerializableElement(desc, 24, ByteValueSerializer)
            composition = dec.decodeSerializableElement(desc, 25, fieldSerializers[25])
            // All 26 bits are set, because 0x3FFFFFF is 2^26 − 1 = 67108863, which marks every
            // element as present.
            bitMask0 = 0x3FFFFFF
        } else {
            var flag = true
            // Runs until the decoder reports the end of the structure; a repeated index runs its
            // branch again, overwriting the value and setting the same bit.
            while (flag) {
                when (val i = dec.decodeElementIndex(desc)) {
                    -1 -> {
                        // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal that
                        // stops the loop.
                        flag = false
                    }

                    0 -> {
                        refId = dec.decodeStringElement(desc, 0)
                        // Each branch sets bit 1 shl i for its own index i; here i is 0, so the
                        // bit is 1.
                        bitMask0 = bitMask0 or 0b1
                    }

                    1 -> {
                        width = dec.decodeFloatElement(desc, 1)
                        bitMask0 = bitMask0 or 0b10
                    }

                    2 -> {
                        height = dec.decodeFloatElement(desc, 2)
                        bitMask0 = bitMask0 or 0b100
                    }

                    3 -> {
                        // The current value is passed as the previous value, so on a repeated key
                        // the element serializer is given what was already read.
                        timeStart =
                            dec.decodeNullableSerializableElement(desc, 3, LinkSerializer, timeStart)
                        bitMask0 = bitMask0 or 0b1000
                    }

                    4 -> {
                        // Non-null elements such as ddd use decodeSerializableElement, while
                        // nullable ones use decodeNullableSerializableElement, so an explicit null
                        // in the input is accepted only for those.
                        index = dec.decodeSerializableElement(desc, i, ByteValueSerializer, index)
                        bitMask0 = bitMask0 or 0b10000
                    }

                    5 -> {
                        inPoint = dec.decodeNullableSerializableElement(desc, 5, IntSerializer, inPoint)
                        bitMask0 = bitMask0 or 0b100000
                    }

                    6 -> {
                        outPoint = dec.decodeNullableSerializableElement(desc, 6, FloatSerializer, outPoint)
                        bitMask0 = bitMask0 or 0b1000000
                    }

                    7 -> {
                        startTime = dec.decodeNullableSerializableElement(desc, 7, FloatSerializer, startTime)
                        bitMask0 = bitMask0 or 0b10000000
                    }

                    8 -> {
                        timeStretch = dec.decodeNullableSerializableElement(desc, 8, FloatSerializer, timeStretch)
                        bitMask0 = bitMask0 or 0b100000000
                    }

                    9 -> {
                        name = dec.decodeNullableSerializableElement(desc, 9, StringSerializer, name)
                        bitMask0 = bitMask0 or 0b1000000000
                    }

                    10 -> {
                        // The literal index and i are interchangeable in these branches, because i
                        // always equals the matched case.
                        refDuration = dec.decodeFloatElement(desc, i)
                        bitMask0 = bitMask0 or 0b10000000000
                    }

                    11 -> {
                        parent = dec.decodeNullableSerializableElement(desc, i, IntSerializer, parent)
                        bitMask0 = bitMask0 or 0b100000000000
                    }

                    12 -> {
                        reversed = dec.decodeBooleanElement(desc, i)
                        bitMask0 = bitMask0 or 0b1000000000000
                    }

                    13 -> {
                        // fieldSerializers[i] with i = 13 is the same entry that childSerializers
                        // returns for this element.
                        masksProperties = dec.decodeNullableSerializableElement(desc, i, fieldSerializers[i], masksProperties)
                        bitMask0 = bitMask0 or 0b10000000000000
                    }

                    14 -> {
                        hasMask = dec.decodeNullableSerializableElement(desc, i, BooleanSerializer, hasMask)
                        bitMask0 = bitMask0 or 0b100000000000000
                    }

                    15 -> {
                        effects = dec.decodeSerializableElement(desc, i, fieldSerializers[i], effects)
                        bitMask0 = bitMask0 or 0b1000000000000000
                    }

                    16 -> {
                        transforms = dec.decodeSerializableElement(desc, i, TransformSerializer, transforms)
                        bitMask0 = bitMask0 or 0b10000000000000000
                    }

                    17 -> {
                        lockLayer = dec.decodeSerializableElement(desc, i, ByteValueSerializer, lockLayer)
                        bitMask0 = bitMask0 or 0b100000000000000000
                    }

                    18 -> {
                        transition = dec.decodeNullableSerializableElement(desc, i, AutoOrientSerializer, transition)
                        bitMask0 = bitMask0 or 0b1000000000000000000
                    }

                    19 -> {
                        hidden = dec.decodeNullableSerializableElement(desc, i, IntSerializer, hidden)
                        bitMask0 = bitMask0 or 0b10000000000000000000
                    }

                    20 -> {
                        shapes = dec.decodeNullableSerializableElement(desc, i, ByteValueSerializer, shapes)
                        bitMask0 = bitMask0 or 0b100000000000000000000
                    }

                    21 -> {
                        collapseTransform = dec.decodeSerializableElement(desc, i, BlendModeSerializer, collapseTransform)
                        bitMask0 = bitMask0 or 0b1000000000000000000000
                    }

                    22 -> {
                        blendMode = dec.decodeNullableSerializableElement(desc, i, StringSerializer, blendMode)
                        bitMask0 = bitMask0 or 0b10000000000000000000000
                    }

                    23 -> {
                        matteMask = dec.decodeNullableSerializableElement(desc, i, StringSerializer, matteMask)
                        bitMask0 = bitMask0 or 0b100000000000000000000000
                    }

                    24 -> {
                        className = dec.decodeSerializableElement(desc, i, ByteValueSerializer, className)
                        bitMask0 = bitMask0 or 0b1000000000000000000000000
                    }

                    25 -> {
                        composition = dec.decodeSerializableElement(desc, i, fieldSerializers[i], composition)
                        // Bit 25 is 1 shl 25 = 33554432, the highest bit in the mask.
                        bitMask0 = bitMask0 or 0b10000000000000000000000000
                    }

                    else -> {
                        // Any index outside 0..25 fails the whole decode instead of being skipped;
                        // whether unknown keys ever reach this point depends on the format.
                        throw UnknownFieldException(i)
                    }
                }
            }
        }

        // Must follow the last element read, so the decoder can close the structure before the
        // object is built.
        dec.endStructure(desc)
        // Arguments follow descriptor order after the mask; the constructor also receives the
        // placeholders, with the mask telling which values were read.
        return BuyPromocodeIntent(bitMask0, refId, width, height, timeStart, index, inPoint, outPoint, startTime, timeStretch, name, refDuration, parent, reversed, masksProperties, hasMask, effects, transforms, lockLayer, transition, hidden, shapes, collapseTransform, blendMode, matteMask, className, composition)
    }

    /**
     * Writes elements in index order between beginStructure and endStructure; an element that
     * holds its coded default is left out unless shouldEncodeElementDefault asks for it.
     */
    override fun serialize(encoder: Encoder, value: BuyPromocodeIntent) {

        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val fieldSerializers = BuyPromocodeIntent.fieldSerializers

        // Indexes 0 to 2 are required elements, so they are written every time with no default
        // check.
        enc.encodeStringElement(desc, 0, value.refId)
        enc.encodeFloatElement(desc, 1, value.w)
        enc.encodeFloatElement(desc, 2, value.h)
        // The same test guards every optional element: write it if the format wants defaults or if
        // it differs from its default. For tm the default is null, so a null tm is dropped unless
        // defaults are requested.
        if (enc.shouldEncodeElementDefault(desc, 3) || value.tm != null) {
            enc.encodeNullableSerializableElement(desc, 3, LinkSerializer, value.tm)
        }
        // BlendFlags(0) counts as the default for ddd, ao and ct, so a zero flag byte is skipped
        // unless the encoder wants defaults.
        if (enc.shouldEncodeElementDefault(desc, 4) || value.ddd != BlendFlags(0.toByte())) {
            enc.encodeSerializableElement(desc, 4, ByteValueSerializer, value.ddd)
        }
        if (enc.shouldEncodeElementDefault(desc, 5) || value.ind != null) {
            enc.encodeNullableSerializableElement(desc, 5, IntSerializer, value.ind)
        }
        if (enc.shouldEncodeElementDefault(desc, 6) || value.ip != null) {
            enc.encodeNullableSerializableElement(desc, 6, FloatSerializer, value.ip)
        }
        if (enc.shouldEncodeElementDefault(desc, 7) || value.op != null) {
            enc.encodeNullableSerializableElement(desc, 7, FloatSerializer, value.op)
        }
        if (enc.shouldEncodeElementDefault(desc, 8) || value.st != null) {
            enc.encodeNullableSerializableElement(desc, 8, FloatSerializer, value.st)
        }
        if (enc.shouldEncodeElementDefault(desc, 9) || value.nm != null) {
            enc.encodeNullableSerializableElement(desc, 9, StringSerializer, value.nm)
        }
        // sr is compared with 1f, so a value of 1.0 is omitted and a value of 0.5 is written.
        if (enc.shouldEncodeElementDefault(desc, 10) || value.sr != 1f) {
            enc.encodeFloatElement(desc, 10, value.sr)
        }
        if (enc.shouldEncodeElementDefault(desc, 11) || value.parent != null) {
            enc.encodeNullableSerializableElement(desc, 11, IntSerializer, value.parent)
        }
        // hd is written only when it is true, or when defaults are wanted, because false is its
        // default.
        if (enc.shouldEncodeElementDefault(desc, 12) || value.hd) {
            enc.encodeBooleanElement(desc, 12, value.hd)
        }
        if (enc.shouldEncodeElementDefault(desc, 13) || value.masksProperties != null) {
            enc.encodeNullableSerializableElement(desc, 13, fieldSerializers[13], value.masksProperties)
        }
        if (enc.shouldEncodeElementDefault(desc, 14) || value.hasMask != null) {
            enc.encodeNullableSerializableElement(desc, 14, BooleanSerializer, value.hasMask)
        }
        // An empty effect list is the default, so it is omitted, while a list with one effect is
        // written.
        if (enc.shouldEncodeElementDefault(desc, 15) || value.ef != emptyList<Effect>()) {
            enc.encodeSerializableElement(desc, 15, fieldSerializers[15], value.ef)
        }
        // ks is compared with a freshly built TransformData(), so skipping it depends on how
        // TransformData defines equality.
        if (enc.shouldEncodeElementDefault(desc, 16) || value.ks != TransformData()) {
            enc.encodeSerializableElement(desc, 16, TransformSerializer, value.ks)
        }
        if (enc.shouldEncodeElementDefault(desc, 17) || value.ao != BlendFlags(0.toByte())) {
            enc.encodeSerializableElement(desc, 17, ByteValueSerializer, value.ao)
        }
        if (enc.shouldEncodeElementDefault(desc, 18) || value.tt != null) {
            enc.encodeNullableSerializableElement(desc, 18, AutoOrientSerializer, value.tt)
        }
        if (enc.shouldEncodeElementDefault(desc, 19) || value.tp != null) {
            enc.encodeNullableSerializableElement(desc, 19, IntSerializer, value.tp)
        }
        if (enc.shouldEncodeElementDefault(desc, 20) || value.td != null) {
            enc.encodeNullableSerializableElement(desc, 20, ByteValueSerializer, value.td)
        }
        // bm uses BlendMode(0) as its default, the same zero-byte rule as the BlendFlags elements.
        if (enc.shouldEncodeElementDefault(desc, 21) || value.bm != BlendMode(0.toByte())) {
            enc.encodeSerializableElement(desc, 21, BlendModeSerializer, value.bm)
        }
        if (enc.shouldEncodeElementDefault(desc, 22) || value.cl != null) {
            enc.encodeNullableSerializableElement(desc, 22, StringSerializer, value.cl)
        }
        if (enc.shouldEncodeElementDefault(desc, 23) || value.ln != null) {
            enc.encodeNullableSerializableElement(desc, 23, StringSerializer, value.ln)
        }
        if (enc.shouldEncodeElementDefault(desc, 24) || value.ct != BlendFlags(0.toByte())) {
            enc.encodeSerializableElement(desc, 24, ByteValueSerializer, value.ct)
        }
        // The default for composition is ErrorItem(value), built from the very object being
        // encoded, so whether it is skipped depends on how ErrorItem compares with that new
        // instance.
        if (enc.shouldEncodeElementDefault(desc, 25) || value.composition != ErrorItem(value)) {
            enc.encodeSerializableElement(desc, 25, fieldSerializers[25], value.composition)
        }
        // Closes the structure opened at the top; every element write must come before this call.
        enc.endStructure(desc)

    }
}
