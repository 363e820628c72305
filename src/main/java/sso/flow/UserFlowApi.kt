/*
 * Declares the onboarding user flow. It fetches username and password policy rules and user data
 * for a flow process reference, then changes the username and password. Each call emits once.
 */
package sso.flow

import ge.bog.sso_client.models.OnBoardingFlowStatus
import ge.bog.sso_client.models.PasswordRules
import io.reactivex.Single

interface UserFlowApi {
    fun fetchUsernamePolicyRules(flowProcessReference: String): Single<OnBoardingFlowStatus>
    fun fetchUserData(flowProcessReference: String): Single<String>
    fun fetchPasswordPolicyRules(flowProcessReference: String): Single<PasswordRules>
    fun changeUsernameAndPassword(
        username: String,
        password: String,
        processReference: String,
        tmxSessionId: String
    ): Single<Unit>
}
