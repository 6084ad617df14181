/*
 * Declares a single no-argument, no-result readiness callback for implementers.
 */
package network;

public interface NetworkReadyListener {
    void onNetWorkReady();
}
