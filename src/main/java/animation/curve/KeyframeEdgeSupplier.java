/*
 * Reports the fraction of a KeyframeList's first keyframe (kind 0) or last keyframe (any other
 * kind), boxed as a Float. If the list is sorted with KeyframeFractionComparator, these are its
 * smallest and largest fractions.
 */
package animation.curve;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class KeyframeEdgeSupplier implements Function0 {
    public final int kind;
    public final KeyframeList keyframeList;

    public KeyframeEdgeSupplier(KeyframeList keyframeList, int kind) {
        this.kind = kind;
        this.keyframeList = keyframeList;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // CollectionsKt.first and last throw NoSuchElementException on an empty list, so
                // the list must hold at least one keyframe.
                return Float.valueOf(((Keyframe) CollectionsKt.first(this.keyframeList.keyframes)).getFraction());
            default:
                return Float.valueOf(((Keyframe) CollectionsKt.last(this.keyframeList.keyframes)).getFraction());
        }
    }
}
