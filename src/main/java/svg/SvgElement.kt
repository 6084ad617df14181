/*
 * Wraps a DOM Element, exposing it as a property and handing the same element to the h_2 base
 * class.
 */
package svg

import app.dispatch2.h_2
import org.w3c.dom.Element

class SvgElement(
    val element: Element,
) : h_2(element)
