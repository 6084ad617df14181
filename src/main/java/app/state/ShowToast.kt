/*
 * Effect holding a toast message, which ToastMessageLoader builds from a resource.
 */
package app.state

internal data class ShowToast(val message: String) : Effect
