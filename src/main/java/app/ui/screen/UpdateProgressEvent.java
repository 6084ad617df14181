/*
 * Immutable event carrying a float progress value, compared and hashed by that value.
 */
package app.ui.screen;

public final class UpdateProgressEvent implements MainEvent {
    public final float progress;

    public UpdateProgressEvent(float progress) {
        this.progress = progress;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProgressEvent)) {
            return false;
        }
        UpdateProgressEvent updateProgressEvent = (UpdateProgressEvent) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; this matches
        // Float.hashCode, so equal events share a hash.
        return Float.compare(this.progress, updateProgressEvent.progress) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    public final String toString() {
        return new StringBuilder("UpdateProgress(progress=").append(this.progress).append(")").toString();
    }
}
