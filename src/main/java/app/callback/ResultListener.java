package app.callback;

import login.LoginAction;

/**
 * Receives the outcome of a login step as a single action value.
 */
public interface ResultListener {
    void onResult(LoginAction loginAction);
}
