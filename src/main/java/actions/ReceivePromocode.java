/*
 * Immutable BalanceAction that holds an int id; equality and hash depend on the id alone, so
 * ReceivePromocode(3) equals any other ReceivePromocode(3).
 */
package actions;

import util.ComposeUpdater;

public final class ReceivePromocode implements BalanceAction {
    public final int id;

    public ReceivePromocode(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivePromocode)) {
            return false;
        }
        ReceivePromocode promocode = (ReceivePromocode) other;
        return this.id == promocode.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // The text is built by ComposeUpdater.build from the prefix, the id and a closing
        // parenthesis.
        return ComposeUpdater.build(new StringBuilder("ReceivePromocode(id="), this.id, ")");
    }
}
