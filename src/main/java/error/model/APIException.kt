/*
 * Carries an API error code and its message as a throwable exception.
 */
package error.model

data class ApiException(val code: Int, override val message: String) : Exception(message)
