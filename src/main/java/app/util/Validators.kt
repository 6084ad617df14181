package app.util

/** The sign-up form's input rules; each regex must match the whole text. */
object Validators {
    /** One @, a dot in the domain, no spaces. */
    val emailRegex = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** At least six characters. */
    val passwordRegex = Regex(".{6,}")

    /** Letters and digits only. */
    val promoCodeRegex = Regex("[A-Za-z0-9]+")
}
