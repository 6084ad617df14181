/*
 * Converts ItemData to and from kotlinx.serialization formats as a structure of seven elements
 * under the serial name "tm". The descriptor fixes each element's index, name and optional flag,
 * and serialize, deserialize and childSerializers must all use that same order. serialize writes
 * the three Link elements every time but leaves out the other elements while they hold their
 * default, unless the format asks for defaults. deserialize reads the elements either in fixed
 * order or by index, notes which ones it saw in a bit mask, and passes the mask and the raw values
 * to the ItemData constructor.
 */
package app.drawing

import ai.ClassAnnotation
import bi.ByteWrapper
import bi.ByteWrapperSerializer
import animation.curve.Link
import animation.curve.LinkSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ItemSerializer : GeneratedSerializer<ItemData>
{
    /**
     * Writes the elements in index order between beginStructure and endStructure, and no element
     * is written twice.
     */
    override fun serialize(encoder: Encoder, obj: ItemData)
    {
        val outputStream = encoder.beginStructure(descriptor)

        // n and mn are written only when they are non-null or when shouldEncodeElementDefault asks
        // for defaults, so a null value is usually left out of the output entirely.
        if( outputStream.shouldEncodeElementDefault(descriptor, 0) || obj.n != null )  outputStream.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.n )

        if( outputStream.shouldEncodeElementDefault( descriptor, 1 )  || obj.mn != null ) outputStream.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.mn )
        // hd counts false as its default, so by default only true is written.
        if( outputStream.shouldEncodeElementDefault( descriptor, 2 )  ||  obj.hd   ) outputStream.encodeBooleanElement(descriptor,2, obj.hd )

                                                                                    // Elements 3 to 5 are written with no default check,
                                                                                    // which matches their non-optional flag in the
                                                                                    // descriptor.
                                                                                    outputStream.encodeSerializableElement(descriptor, 3, LinkSerializer,        obj.s )

                                                                                     outputStream.encodeSerializableElement(descriptor, 4, LinkSerializer,        obj.e )

                                                                                     outputStream.encodeSerializableElement(descriptor, 5, LinkSerializer,        obj.o )

        // Element 6 is skipped only when the format does not ask for defaults and m is 1; any
        // other byte, such as 0, is wrapped in ByteWrapper and written through
        // ByteWrapperSerializer.
        if(!outputStream.shouldEncodeElementDefault( descriptor, 6) && obj.m == 1.toByte() ){}
        else  outputStream.encodeSerializableElement(descriptor, 6, ByteWrapperSerializer, ByteWrapper(obj.m) )
        outputStream.endStructure(descriptor)
    }

    /**
     * The second argument of addElement marks an element optional, so n, mn, hd and m may be
     * missing from the input while s, e and o are required; the order of the calls sets indices 0
     * to 6.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tm", ItemSerializer, 7).apply {

            addElement("n", true)

            addElement("mn", true)

            addElement("hd", true)

            addElement("s", false)

            addElement("e", false)

            addElement("o", false)

            addElement("m", true)
        // Attaches a ClassAnnotation to the descriptor as a whole rather than to one element.
        pushClassAnnotation(ClassAnnotation(26,false))

    }

    /**
     * Lists one serializer per element in descriptor index order; the two string elements use
     * nullable wrappers because n and mn may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            LinkSerializer,
            LinkSerializer,
            LinkSerializer,
            ByteWrapperSerializer
        )
    }

    /**
     * The locals start at null or false, so any element missing from the input reaches the
     * ItemData constructor with that start value and a clear mask bit.
     */
    override fun deserialize(decoder: Decoder): ItemData {
        // bit mask of the elements read from the input
        var mask = 0
        var n: String? = null
        var mn: String? = null
        var hd = false
        var s: Link? = null
        var e: Link? = null
        var o: Link? = null
        var m: ByteWrapper? = null
        val dec = decoder.beginStructure(descriptor)
        // When the format reports sequential decoding, it supplies all seven elements in index
        // order, so no index lookup is needed.
        if (dec.decodeSequentially()) {
            n = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            mn = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            hd = dec.decodeBooleanElement(descriptor, 2)
            s = dec.decodeSerializableElement(descriptor, 3, LinkSerializer, null)
            e = dec.decodeSerializableElement(descriptor, 4, LinkSerializer, null)
            o = dec.decodeSerializableElement(descriptor, 5, LinkSerializer, null)
            m = dec.decodeSerializableElement(descriptor, 6, ByteWrapperSerializer, null)
            // 127 is binary 1111111, one bit for each of the seven elements, since the sequential
            // path reads all of them.
            mask = 127
        } else {
loop@
while (true) {
            // -1 signals that no elements remain; each other index sets its own bit (1 shl index);
            // an index outside 0 to 6 throws UnknownFieldException.
            when(val i = dec.decodeElementIndex(descriptor)) {
                    -1 -> { break@loop }
                    0 -> {
                        // The current value is passed as the previous value, so if an index
                        // repeats, the element serializer receives what was read before.
                        n = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), n)
                        mask = mask or 1
                    }
                    1 -> {
                        mn = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), mn)
                        mask = mask or 2
                    }
                    2 -> {
                        hd = dec.decodeBooleanElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        s = dec.decodeSerializableElement(descriptor, 3, LinkSerializer, s)
                        mask = mask or 8
                    }
                    4 -> {
                        e = dec.decodeSerializableElement(descriptor, 4, LinkSerializer, e)
                        mask = mask or 0x10
                    }
                    5 -> {
                        o = dec.decodeSerializableElement(descriptor, 5, LinkSerializer, o)
                        mask = mask or 0x20
                    }
                    6 -> {
                        // m is kept as a ByteWrapper here; serialize wraps the byte the same way,
                        // so both directions use ByteWrapperSerializer.
                        m = dec.decodeSerializableElement(descriptor, 6, ByteWrapperSerializer, m)
                        mask = mask or 0x40
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure must follow the loop so that the format can finish the structure before the
        // object is built.
        dec.endStructure(descriptor)
        // For example, input holding only s, e and o gives mask 8 or 0x10 or 0x20 = 56, and the
        // other locals keep their start values.
        return ItemData(  mask, n, mn, hd, s, e, o, m )
    }

}
