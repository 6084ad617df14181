/*
 * Puts an AnnotatedText on the system clipboard as plain-text ClipData. When the text has span
 * styles, each one is first turned into an Annotation. For each style range, the attributes that
 * are set are written into a Parcel through one shared ParcelScope encoder. Each is written as a
 * one-byte tag followed by its value, in a fixed tag order from 0x1 to 0xc. The parcel is then
 * marshalled, Base64-encoded and attached over that range. Attributes still at their unset value
 * are skipped, so a record holds only the tags that were written, and the record's length varies
 * with the style.
 */
package app.compose.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import drawing.BlendModeValue
import encoding.ParcelScope
import geometry.ColorValue
import richtext.AnnotatedText
import typeface.TextDecoration
import typeface.TextDirection
import units.ColorOps

class ClipboardHelper(context: Context) : TextClipboard {
    /**
     * Looked up once from the Context given to the constructor; the cast fails at construction if
     * the service is not a ClipboardManager.
     */
    @JvmField
    val clipboardManager =
        context.getSystemService(
            Context.CLIPBOARD_SERVICE,
        ) as ClipboardManager

    override fun copyToClipboard(annotatedText: AnnotatedText) {
        // With no span styles the bare String is copied unchanged and no parcel is ever obtained.
        val empty = annotatedText.spanStyles().isEmpty()
        var textToCopy: CharSequence = annotatedText.text
        if (!empty) {
            val spannable = SpannableString(textToCopy)
            val encoder = ParcelScope(12, '\u0000')
            // A parcel is obtained up front only so that the loop can recycle the current one
            // unconditionally at the start of every span, including the first.
            encoder.target = Parcel.obtain()
            val ranges = annotatedText.spanStyles()
            val size = ranges.size
            for (i in 0 until size) {
                val range = ranges[i]
                val style = range.item
                // every span is serialized into a fresh parcel
                (encoder.target as Parcel).recycle()
                encoder.target = Parcel.obtain()
                val color = style.foreground.color()
                val unspecified = BlendModeValue.UNSPECIFIED
                // Tag 0x1 carries the foreground color as a raw long, written only when it differs
                // from this UNSPECIFIED constant; the same constant gates the background under tag
                // 0xa.
                if (color != unspecified) {
                    encoder.writeByte(0x1)
                    (encoder.target as Parcel).writeLong(style.foreground.color())
                }
                val unsetUnit = ColorOps.UNSPECIFIED
                val fontSize = style.fontSize
                // Font size here and letter spacing under tag 0x7 both use the compressed long
                // form, and each is skipped when equal to ColorOps.UNSPECIFIED.
                if (!ColorOps.isEqual(fontSize, unsetUnit)) {
                    encoder.writeByte(0x2)
                    encoder.writeCompressedLong(fontSize)
                }
                val fontFamily = style.fontFamily
                if (fontFamily != null) {
                    encoder.writeByte(0x3)
                    (encoder.target as Parcel).writeInt(fontFamily.value)
                }
                val decoration = style.decoration
                if (decoration != null) {
                    encoder.writeByte(0x4)
                    val decorationValue = decoration.value
                    // Collapses the decoration to one byte: 1 only when the value equals 1 and not
                    // 0, otherwise 0; for example value 1 gives 1, while values 0 and 5 both give
                    // 0.
                    encoder.writeByte(
                        (if (TextDecoration.isEqual(decorationValue, 0) || !TextDecoration.isEqual(decorationValue, 1)) 0 else 1).toByte(),
                    )
                }
                val direction = style.direction
                if (direction != null) {
                    encoder.writeByte(0x5)
                    val directionValue = direction.value
                    // Directions 0 to 3 are written as they are; any other value is also written
                    // as 0, so it reads back the same as direction 0.
                    encoder.writeByte(
                        when {
                            TextDirection.isEqual(directionValue, 0) -> 0
                            TextDirection.isEqual(directionValue, 1) -> 1
                            TextDirection.isEqual(directionValue, 2) -> 2
                            TextDirection.isEqual(directionValue, 3) -> 3
                            else -> 0
                        }.toByte(),
                    )
                }
                val fontFeatures = style.fontFeatures
                if (fontFeatures != null) {
                    encoder.writeByte(0x6)
                    (encoder.target as Parcel).writeString(fontFeatures)
                }
                val spacing = style.spacing
                if (!ColorOps.isEqual(spacing, unsetUnit)) {
                    encoder.writeByte(0x7)
                    encoder.writeCompressedLong(spacing)
                }
                val baselineShift = style.baselineShift
                if (baselineShift != null) {
                    encoder.writeByte(0x8)
                    encoder.writeFloat(baselineShift.value)
                }
                val geometricTransform = style.geometricTransform
                if (geometricTransform != null) {
                    // Scale is written before skew, so a reader must take the two floats in this
                    // order.
                    encoder.writeByte(0x9)
                    encoder.writeFloat(geometricTransform.scale)
                    encoder.writeFloat(geometricTransform.skew)
                }
                val background = style.background
                if (background != unspecified) {
                    encoder.writeByte(0xa)
                    (encoder.target as Parcel).writeLong(background)
                }
                val textDecoration = style.textDecoration
                if (textDecoration != null) {
                    encoder.writeByte(0xb)
                    (encoder.target as Parcel).writeInt(textDecoration.value)
                }
                val shadow = style.shadow
                if (shadow != null) {
                    // Tag 0xc is followed by four values: the shadow color as a long, then the
                    // offset's x, the offset's y and the blur radius as floats.
                    encoder.writeByte(0xc)
                    (encoder.target as Parcel).writeLong(shadow.color)
                    val offset = shadow.offset
                    encoder.writeFloat(ColorValue.xOf(offset))
                    encoder.writeFloat(ColorValue.yOf(offset))
                    encoder.writeFloat(shadow.blurRadius)
                }
                // The current parcel's marshalled bytes become the annotation value,
                // Base64-encoded with flags 0 under a fixed key, covering start to end with
                // exclusive bounds so text inserted at either edge falls outside the span.
                spannable.setSpan(
                    Annotation(
                        "androidx.compose.text.SpanStyle",
                        Base64.encodeToString(
                            (encoder.target as Parcel).marshall(),
                            0,
                        ),
                    ),
                    range.start,
                    range.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            textToCopy = spannable
        }
        // The label is fixed; when spans exist the SpannableString, annotations included, is the
        // clip's text, otherwise it is the plain String.
        val clipData = ClipData.newPlainText("plain text", textToCopy)
        clipboardManager.setPrimaryClip(clipData)
    }
}
