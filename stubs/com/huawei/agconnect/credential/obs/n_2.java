// Stand-in for AGConnect's context holder (AGConnect is not served by any registry): it keeps the
// application context that AGConnectInstance.initialize() was given.
package com.huawei.agconnect.credential.obs;

import android.content.Context;

public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    private Context context;

    public static n_2 a() {
        return INSTANCE;
    }

    public Context b() {
        return context;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }
}
