/*
 * Returns the stored profile unchanged unless ProfileUtils reports an email login. In that case
 * the profile is refreshed from PushApi, merged into ProfileStore through updateState, and a
 * failed refresh is passed through.
 */
package app.auth

import app.billing3.ProfileUtils
import app.profile.ProfileStore
import app.profile.updateState

class ProfileLoaderImpl(
    private val clientRepository: PushApi,
    private val profileState: ProfileStore
) : SuspendRequestFunction {
    override suspend fun loadClientProfile() =
        if (!ProfileUtils.isEmailLogin(profileState.getProfile()))
            Result.success(profileState.getProfile())
        else
            clientRepository.refresh().map { remote ->
                updateState(profileState) {
                    it.updatedFromRemote(remote)
                }
            }
}
