/*
 * Action carrying search text; the whole string replaces the current search text.
 */
package app.proxy.ui

data class EnterText(val text: String) : AppAction
