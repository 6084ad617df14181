/*
 * Contract for a remote service: callers register and unregister callbacks and query an integer
 * status, and each call can throw RemoteException.
 */
package remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface IService extends IInterface {
    void unregisterCallback(IServiceCallback v) throws RemoteException;

    int getStatus() throws RemoteException;

    void registerCallback(IServiceCallback v) throws RemoteException;
}
