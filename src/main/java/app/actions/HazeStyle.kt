/*
 * Holds the settings that describe a haze appearance and gives them value semantics: equals and
 * hashCode cover every constructor value, and toString formats the color and the radius through
 * helper formatters. DEFAULT leaves everything unset, with an unspecified background color, no
 * tints, a NaN radius and a noise factor of -1.
 */
package app.actions

import graphics.BlendModeValue
import fonts.ComposeUpdater
import strings.ModuleRegistry
import units.Distance

class HazeStyle(
    val backgroundColor: Long,
    val tints: List<HazeTint>,
    val blurRadius: Float,
    val noiseFactor: Float,
    val fallbackTint: HazeTint
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HazeStyle) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (tints != other.tints) {
            return false
        }
        if (!Distance.same(blurRadius, other.blurRadius)) {
            return false
        }
        // Float.compareTo treats NaN as equal to itself and 0f as different from -0f, unlike ==.
        if (noiseFactor.compareTo(other.noiseFactor) != 0) {
            return false
        }
        return fallbackTint == other.fallbackTint
    }

    override fun hashCode(): Int {
        // The hash folds each field in declaration order with multiplier 31, and it covers the
        // same five fields that equals compares.
        val colorHash = backgroundColor.toULong().hashCode() * 31
        val tintsHash = (tints.hashCode() + colorHash) * 31
        val radiusHash = ComposeUpdater.mixFloat(blurRadius, tintsHash, 31)
        val noiseHash = ComposeUpdater.mixFloat(noiseFactor, radiusHash, 31)
        return fallbackTint.hashCode() + noiseHash
    }

    override fun toString(): String {
        val color = BlendModeValue.describe(backgroundColor)
        val radius = Distance.format(blurRadius)
        return ModuleRegistry.builderOf("HazeStyle(backgroundColor=", color, ", tints=").append(tints).append(", blurRadius=").append(radius)
            .append(", noiseFactor=").append(noiseFactor).append(", fallbackTint=").append(fallbackTint).append(")").toString()
    }

    companion object {
        @JvmField
        val DEFAULT: HazeStyle = HazeStyle(
            BlendModeValue.UNSPECIFIED,
            emptyList(),
            Float.NaN,
            -1f,
            HazeTint.DEFAULT
        )
    }
}
