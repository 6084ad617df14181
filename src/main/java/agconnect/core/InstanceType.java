/*
 * Small value type for instance kinds, with five preset constants for the values 0 through 4;
 * equality and hashing depend only on the int value.
 */
package agconnect.core;

import java.util.Objects;

public final class InstanceType {
    public static final InstanceType FIRST = new InstanceType(0);
    public static final InstanceType SECOND = new InstanceType(1);
    public static final InstanceType THIRD = new InstanceType(2);
    public static final InstanceType FOURTH = new InstanceType(3);
    public static final InstanceType FIFTH = new InstanceType(4);
    public final int value;

    /**
     * The constructor is public, so values other than the five presets can be created, and each
     * one equals any preset with the same value.
     */
    public InstanceType(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InstanceType.class != obj.getClass() || this.value != ((InstanceType) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Objects.hash over one element gives 31 + value, so FIFTH (4) hashes to 35.
        return Objects.hash(Integer.valueOf(this.value));
    }
}
