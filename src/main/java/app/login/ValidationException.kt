package app.login

/** A failure of the Google sign-in flows that is not shown to the user as an error message. */
class ValidationException : Exception()
