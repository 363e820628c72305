package app.di5

import app.login.UserFlowService
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.UserFlowApi

/**
 * Builds a UserFlowService from the resolved UserFlowApi; call-site parameters are never read.
 */
internal object UserFlowServiceFactory : Function2<FactoryScope, ParametersHolder, UserFlowService> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): UserFlowService =
        UserFlowService(userFlowApi = factory.get(UserFlowApi::class, null, null))
}
