/*
 * Read-only view of configuration: config values, two-argument string lookups, the context,
 * package name, region and source type.
 */
package agconnect.core;

import android.content.Context;

public interface AGConnectOptions {
    String getConfigValue(String str);

    Context getContext();

    String getPackageName();

    String getRegion();

    InstanceType getSource();

    String getString(String str, String str2);
}
