/*
 * Produces a ShowError carrying the fixed text "Incorrect user data".
 */
package app.billing2

class IncorrectUserDataLambda : suspend () -> ShowError {
    override suspend fun invoke(): ShowError {
        return ShowError("Incorrect user data")
    }
}
