/*
 * Keeps one shared instance whose public ready flag starts false and stays writable.
 */
package network;

public final class NetworkStatus {
    public static final NetworkStatus INSTANCE;
    public boolean ready;

    static {
        NetworkStatus status = new NetworkStatus();
        status.ready = false;
        INSTANCE = status;
    }
}
