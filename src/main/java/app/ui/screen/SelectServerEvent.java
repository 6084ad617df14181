/*
 * Immutable event naming a server by its int id, compared and hashed by that id only.
 */
package app.ui.screen;


public final class SelectServerEvent implements MainEvent {
    public final int serverId;

    public SelectServerEvent(int serverId) {
        this.serverId = serverId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectServerEvent)) {
            return false;
        }
        SelectServerEvent selectServerEvent = (SelectServerEvent) other;
        return this.serverId == selectServerEvent.serverId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.serverId);
    }

    public final String toString() {
        // Prints under the label SelectServer, so id 12 gives SelectServer(serverId=12).
        return new StringBuilder("SelectServer(serverId=").append(this.serverId).append(")").toString();
    }
}
