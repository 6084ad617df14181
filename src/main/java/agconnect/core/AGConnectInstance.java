/*
 * Gives access to one process-wide default instance. initialize passes the Context to
 * InstanceStore. getInstance then looks the instance up under the DEFAULT_INSTANCE key while
 * holding InstanceStore.LOCK, so initialize has to run first.
 */
package agconnect.core;

import android.content.Context;
import android.util.Log;

import impl.InstanceStore;

public abstract class AGConnectInstance {
    public abstract Object getService(Class cls);

    public static AGConnectInstance getInstance() {
        AGConnectInstance instance;
        synchronized (InstanceStore.LOCK) {
            instance = (AGConnectInstance) InstanceStore.INSTANCES.get("DEFAULT_INSTANCE");
            // When nothing is stored under the key yet, the method only logs a warning and returns
            // null.
            if (instance == null) {
                Log.w("AGConnectInstance", "please call `initialize()` first");
            }
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        synchronized (AGConnectInstance.class) {
            Log.i("AGConnectInstance", "AGConnectInstance#initialize");
            InstanceStore.initialize(context);
        }
    }
}
