package actions

import app.billing3.ProfileData

/** Copies the signed-in profile's email and referral code and link into the referral screen. */
class ScreenStateEffect(private val profile: ProfileData) : suspend (ReferralState) -> ReferralState {
    /**
     * Only these three fields change. Everything else in the state is kept.
     */
    override suspend fun invoke(state: ReferralState): ReferralState = state.copy(
        email = profile.email,
        referralCode = profile.referralCode,
        referralUrl = profile.referralUrl,
    )
}
