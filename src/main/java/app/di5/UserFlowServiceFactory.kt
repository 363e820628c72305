/*
 * Builds a UserFlowService on the UserFlowApi from the calling scope, and the
 * OnBoardingFlowReferenceProvider factory resolves that same type.
 */
package app.di5

import app.login.UserFlowService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.UserFlowApi

internal object UserFlowServiceFactory : Function2<Scope, ParametersHolder, UserFlowService> {
    /**
     * Parameters passed at injection are not read.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): UserFlowService =
        UserFlowService(userFlowApi = factory.get(UserFlowApi::class, null, null))
}
