/*
 * Login form snapshot: field text, per-field error messages and flags, two loading flags, and a
 * trial period.
 */
package app.login

import app.util.TrialPeriod

data class AuthState(
    val textEmail: String,
    val textPassword: String,
    val errorMessageEmail: String,
    val errorMessagePassword: String,
    val hasErrorEmail: Boolean,
    val hasErrorPassword: Boolean,
    val loading: Boolean,
    val googleLoading: Boolean,
    val welcomeTrialPeriod: TrialPeriod
)
