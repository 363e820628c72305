/*
 * Returns the onboarding flow status for a process reference, fetched through the repository's
 * username policy rules call.
 */
package app.login

import sso.flow.UserFlowApi
import ge.bog.sso_client.models.OnBoardingFlowStatus
import io.reactivex.Single

class OnBoardingFlowStatusProvider(
    private val onBoardingRepository: UserFlowApi
) {

    fun fetchOnBoardingFlowStatus(flowProcessReference: String): Single<OnBoardingFlowStatus> {
        return onBoardingRepository.fetchUsernamePolicyRules(flowProcessReference)
    }
}
