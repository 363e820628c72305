/*
 * Builds an OnBoardingLoginSubmitter for Koin on each request, using the UserFlowApi resolved from
 * the calling scope.
 */
package app.di5

import app.login.OnBoardingLoginSubmitter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.UserFlowApi

internal class OnBoardingLoginSubmitterFactory private constructor() : Function2<Scope, ParametersHolder, OnBoardingLoginSubmitter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingLoginSubmitter {
        // The UserFlowApi is the only dependency, looked up with no qualifier. The lookup throws
        // when no matching definition exists.
        return OnBoardingLoginSubmitter(scope.get(UserFlowApi::class, null, null))
    }

    companion object {
        val instance = OnBoardingLoginSubmitterFactory()
    }
}
