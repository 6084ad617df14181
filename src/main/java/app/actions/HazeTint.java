/*
 * An immutable pair of a packed color and a blend mode with value equality. Two tints are equal
 * only when both the color and the blend mode match, and the hash combines both fields.
 */
package app.actions;

import format.StringFormatter;

import graphics.BlendModeUtil;
import graphics.BlendModeValue;

import kotlin.ULong;

public final class HazeTint {

    public static final HazeTint DEFAULT = new HazeTint(3, BlendModeValue.UNSPECIFIED);

    public final long color;
    public final int blendMode;

    /**
     * The arguments come blend mode first and color second, the reverse of the field order;
     * DEFAULT passes 3 as the mode and UNSPECIFIED as the color.
     */
    public HazeTint(int blendMode, long color) {
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HazeTint)) {
            return false;
        } else {
            var that = (HazeTint) other;
            long otherColor = that.color;
            int stable = BlendModeValue.stable;
            if (!ULong.equals_impl0(color, otherColor)) {
                return false;
            } else if (!BlendModeUtil.areEqual(blendMode, that.blendMode)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int stable = BlendModeValue.stable;
        // The hash is 31 times the color hash plus the blend mode int, so two tints with the same
        // color and mode get the same hash.
        int colorHash = ULong.hashCode_impl(color) * 31;
        return Integer.hashCode(blendMode) + colorHash;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(
                "HazeTint(color=",
                BlendModeValue.format(color),
                ", blendMode=",
                BlendModeUtil.format(blendMode),
                ")"
        );
    }
}
