/*
 * Carries a font's index, weight and scale; family, name and origin are constructor-only
 * parameters.
 */
package app.font

import q2.w_2

class FontSpec(
    family: String,
    name: String,
    val index: Int,
    val weight: w_2,
    origin: FontOrigin,
    val scale: Float
)
