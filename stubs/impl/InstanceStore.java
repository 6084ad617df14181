// Stand-in for Huawei AGConnect's internal instance store (AGConnect is not served by any
// registry): initialize() keeps the context and registers the default instance, which offers no
// services.
package impl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import agconnect.core.AGConnectInstance;
import com.huawei.agconnect.credential.obs.n_2;

public final class InstanceStore {
    public static final Object LOCK = new Object();
    public static final Map<String, Object> INSTANCES = new HashMap<>();

    public static void initialize(Context context) {
        n_2.a().a(context);
        synchronized (LOCK) {
            // Returns null for every service, unlike AGConnect's instances.
            INSTANCES.putIfAbsent("DEFAULT_INSTANCE", new AGConnectInstance() {
                @Override
                public Object getService(Class cls) {
                    return null;
                }
            });
        }
    }
}
