/*
 * UI effect that carries the text to show in a toast.
 */
package app.login

data class ShowToast(val message: String) : UiEffect
