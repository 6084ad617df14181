/*
 * Client-side binder proxy for the service, where codes 1, 2 and 3 map to getStatus,
 * registerCallback and unregisterCallback. The first two calls are synchronous and read a reply.
 * unregisterCallback is sent one-way (flag 1) with no reply parcel, so it returns without waiting
 * and cannot report a remote failure. All parcels are recycled in finally blocks.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IService {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void registerCallback(IServiceCallback callback) throws RemoteException {
        Parcel parcel0 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
            parcel0.writeInterfaceToken("com.mirevex.argusvpn.aidl.IService");
            // Writes the callback's binder so the service can call back through it; a null
            // callback is written as a null binder.
            parcel0.writeStrongInterface(callback);
            binder.transact(2, parcel0, parcel1, 0);
            parcel1.readException();
        } finally {
            parcel1.recycle();
            parcel0.recycle();
        }
    }

    @Override
    public final int getStatus() throws RemoteException {
        Parcel parcel0 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
            parcel0.writeInterfaceToken("com.mirevex.argusvpn.aidl.IService");
            binder.transact(1, parcel0, parcel1, 0);
            parcel1.readException();
            // The status is read only after readException, which throws instead if the remote side
            // reported a failure.
            return parcel1.readInt();
        } finally {
            parcel1.recycle();
            parcel0.recycle();
        }
    }

    @Override
    public final void unregisterCallback(IServiceCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.mirevex.argusvpn.aidl.IService");
            parcel.writeStrongInterface(callback);
            // A one-way call has no reply, so no reply parcel is passed and readException is not
            // called.
            binder.transact(3, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
