/*
 * Immutable BalanceAction that carries one boolean; two instances are equal exactly when their
 * enabled values match.
 */
package actions;

public final class OnBuyPromocodeClicked implements BalanceAction {
    public final boolean enabled;

    public OnBuyPromocodeClicked(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBuyPromocodeClicked)) {
            return false;
        }
        OnBuyPromocodeClicked clicked = (OnBuyPromocodeClicked) other;
        return this.enabled == clicked.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on enabled, matching equals, so there are just two possible hashes
        // and equal actions always hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "OnBuyPromocodeClicked(enabled=" + this.enabled + ")";
    }
}
