/*
 * Action pairing a package name with a selection flag; data class equality compares both.
 */
package app.proxy.ui

data class CheckApp(val packageName: String, val isSelected: Boolean) : AppAction
