/*
 * Passes a flow process reference to the onboarding repository and returns its string result
 * unchanged.
 */
package app.login

import sso.flow.UserFlowApi
import io.reactivex.Single

class OnBoardingFlowReferenceProvider(
    private val onBoardingRepository: UserFlowApi
) {

    fun fetchOnBoardingFlowReference(flowProcessReference: String): Single<String> {
        return onBoardingRepository.fetchUserData(flowProcessReference)
    }
}
