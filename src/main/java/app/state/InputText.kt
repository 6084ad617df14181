/*
 * Intent carrying raw typed text, which TextLengthValidator checks before storing.
 */
package app.state

internal data class InputText(val text: String) : Intent2
