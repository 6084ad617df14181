/*
 * Declares the `rd` shape entry, which holds a radius link and draws nothing itself.
 */
package app.drawing

import animation.curve.Link
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shape entry serialized under the type `rd`, holding a corner radius.
 */
@Serializable
@SerialName("rd")
internal data class RoundCorners(
    @SerialName("mn")
    val matchName: String? = null,
    @SerialName("nm")
    override val name: String? = null,
    @SerialName("hd")
    override val isHidden: Boolean = false,
    @SerialName("r")
    val radius: Link,
) : Shape {

    /**
     * The name is fixed when the entry is decoded, so setName ignores its argument.
     */
    override fun setName(name: String?) = Unit

    override fun processContents(before: List<DrawingContent>, after: List<DrawingContent>)=Unit

    /**
     * The named argument selects the generated data-class copy and not this override, so the call
     * does not recurse; only radius is replaced, by radius.copy().
     */
    override fun copy(): Shape = copy(
        radius = radius.copy()
    )
}
