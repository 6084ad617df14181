/*
 * Client-side binder proxy for the callback interface. Each method writes the interface token and
 * then its arguments into a parcel and calls transact with a fixed code: 1 for a status change, 2
 * for an event. It then waits for the reply and rethrows any exception recorded there. Both
 * parcels are recycled in finally blocks, even when the call throws.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceCallbackProxy implements IServiceCallback {

    /**
     * Must be assigned before any call is made; if it is null, transact throws
     * NullPointerException.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onEvent(int v, String text) {
        try {
            Parcel parcel0 = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel0.writeInterfaceToken("com.mirevex.argusvpn.aidl.IServiceCallback");
                // The int is written before the string, and the receiving side must read them in
                // that same order.
                parcel0.writeInt(v);
                parcel0.writeString(text);
                binder.transact(2, parcel0, parcel1, 0);
                // Turns an exception that the remote side wrote into the reply into an exception
                // thrown here.
                parcel1.readException();
            } finally {
                parcel1.recycle();
                parcel0.recycle();
            }
        } catch (Throwable thrown) {
            // A checked RemoteException from transact reaches the caller unchanged, even though
            // onEvent declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onStatusChanged(int v) {
        try {
            Parcel parcel0 = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel0.writeInterfaceToken("com.mirevex.argusvpn.aidl.IServiceCallback");
                parcel0.writeInt(v);
                binder.transact(1, parcel0, parcel1, 0);
                parcel1.readException();
            } finally {
                parcel1.recycle();
                parcel0.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked RemoteException, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
