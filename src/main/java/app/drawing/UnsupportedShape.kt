/*
 * Placeholder shape with no name and no state: setName and processContents do nothing, and copy
 * returns a fresh instance.
 */
package app.drawing

import kotlinx.serialization.Serializable

@Serializable
internal class UnsupportedShape : Shape {
    override val name: String?
        get() = null

    override fun setName(name: String?) = Unit

    override fun processContents(before: List<DrawingContent>, after: List<DrawingContent>) = Unit

    override fun copy(): Shape = UnsupportedShape()
}
