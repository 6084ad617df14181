package app.util

/** The login form's e-mail check: the same rule as the sign-up form's [Validators.emailRegex]. */
object EmailValidator {
    fun isValid(email: String): Boolean = Validators.emailRegex.matches(email)
}
