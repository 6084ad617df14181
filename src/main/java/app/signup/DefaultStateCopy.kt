package app.signup

/**
 * Only isGoogleAuthLoading is cleared; every other field of the old state is kept.
 */
fun defaultStateCopy(): suspend (SignUpState) -> SignUpState = { oldState ->
    oldState.copy(
         isGoogleAuthLoading = false
    )
}
