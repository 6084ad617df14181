/*
 * Holds a decoded animation document, mapping short JSON keys such as fr, w, h, ip and op to named
 * properties; missing lists default to empty and nullable fields default to null.
 */
package payloads

import animation.curve.Glyph
import animation.layer.LoadingEvent
import app.animation.serial.MarkerSerializer
import fonts.SlotMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import page.resource.Asset
import page.resource.Fonts

/**
 * slotMap is built during construction and is Transient, so it never appears in JSON; null slots
 * yield an empty map, and a slot without a p key throws IllegalStateException.
 */
@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.Animation")
class AnimationModel(
    @SerialName("fr") val frameRate: Float,
    @SerialName("w") val width: Float,
    @SerialName("h") val height: Float,
    @SerialName("v") val version: String,
    @SerialName("ip") val inPoint: Float,
    @SerialName("op") val outPoint: Float,
    @SerialName("nm") val name: String? = null,
    val layers: List<LoadingEvent> = emptyList(),
    val assets: List<Asset> = emptyList(),
    val fonts: Fonts? = null,
    val chars: List<Glyph> = emptyList(),
    val markers: List<MarkerSerializer> = emptyList(),
    val slots: Map<String, JsonElement>? = null,
) {

    // Each slot keeps only its "p" property
    @Transient
    val slotMap = SlotMap(
        slots?.mapValues { (_, value) ->
            value
                .jsonObject["p"]
                ?: throw IllegalStateException("Invalid slottable property: $value")
        } ?: emptyMap(),
    )
}
