package app.signup

/**
 * Only googleLoading is cleared; every other field of the old state is kept.
 */
fun defaultStateCopy(): suspend (SignUpState) -> SignUpState = { oldState ->
    oldState.copy(
         googleLoading = false
    )
}
