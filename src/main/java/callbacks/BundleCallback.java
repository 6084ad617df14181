/*
 * Single-method callback that takes an Android Bundle and returns nothing.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {

    void accept(Bundle bundle);

}
