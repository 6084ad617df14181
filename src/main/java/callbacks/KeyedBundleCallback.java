/*
 * Callback that receives a String key together with an Android Bundle.
 */
package callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void onEvent(String key, Bundle bundle);
}
