/*
 * Keeps one shared instance holding a listener list and a Context, both created once at class
 * initialisation.
 */
package network;

import android.content.Context;

import com.huawei.agconnect.credential.obs.n_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkManager {
    public static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Copy-on-write lets listeners be added or removed while others iterate.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Context context = n_2.a().b();
}
