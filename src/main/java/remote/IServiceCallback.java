/*
 * Callback contract for status changes and events; unlike IService, its methods declare no
 * RemoteException.
 */
package remote;

import android.os.IInterface;

public interface IServiceCallback extends IInterface {
    void onStatusChanged(int v);

    void onEvent(int v, String s);
}
