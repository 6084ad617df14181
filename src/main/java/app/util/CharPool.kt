package app.util

/** The characters that request ids are drawn from. */
object CharPool {
    /**
     * 26 lowercase letters, 26 uppercase letters and 10 digits, for 62 characters in that order.
     */
    val chars: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
}
