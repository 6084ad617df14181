/*
 * Wraps PushApi so that resetPassword passes the email unchanged to updateTag.
 */
package app.vpn.ui

import app.auth.PushApi

internal class ResetPasswordInteractor(
    private val clientRepository: PushApi,
) {
    suspend fun resetPassword(email: String) = clientRepository.updateTag(email)
}
