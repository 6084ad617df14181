/*
 * A mutable int holder with value equality: two counters are equal and hash alike exactly when
 * their counts match, and toString shows the count.
 */
package ui.delta;

import util.ModuleRegistry;

public final class DeltaCounter {
    /**
     * The only state, so equals and hashCode change whenever this field is reassigned.
     */
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) o;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ModuleRegistry.appendValue(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
