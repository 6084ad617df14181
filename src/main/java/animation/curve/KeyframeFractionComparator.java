/*
 * Orders keyframes by ascending fraction.
 */
package animation.curve;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KeyframeFractionComparator implements Comparator {
    public final int compare(Object first, Object second) {
        // compareValues on boxed Floats falls back to Float.compareTo, so NaN sorts after every
        // number and -0.0 sorts before 0.0.
        return ComparisonsKt.compareValues(Float.valueOf(((Keyframe) first).getFraction()), Float.valueOf(((Keyframe) second).getFraction()));
    }
}
