/*
 * Callback interface with one method that receives a UiEffect.
 */
package app.callback;

import app.login.UiEffect;

public interface ResultListener {
    void onResult(UiEffect loginAction);
}
