/*
 * Immutable MainEvent carrying an int rate, with equality and hashing based on that value.
 */
package app.ui.screen;


public final class AppRateEvent implements MainEvent {
    public final int rate;

    public AppRateEvent(int rate) {
        this.rate = rate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppRateEvent)) {
            return false;
        }
        AppRateEvent appRateEvent = (AppRateEvent) other;
        return this.rate == appRateEvent.rate;
    }

    public final int hashCode() {
        return Integer.hashCode(this.rate);
    }

    public final String toString() {
        // The label reads OnAppRate rather than the class name, so rate 4 prints as
        // OnAppRate(rate=4).
        return new StringBuilder("OnAppRate(rate=").append(this.rate).append(")").toString();
    }
}
