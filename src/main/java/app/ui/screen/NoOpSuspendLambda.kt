/*
 * Returns ClientConfig from a suspend function and takes no arguments.
 */
package app.ui.screen

suspend fun noOpSuspend(): Any = ClientConfig
