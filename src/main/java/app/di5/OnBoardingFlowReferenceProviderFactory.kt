/*
 * Builds an OnBoardingFlowReferenceProvider on the scope's UserFlowApi, the same type that
 * UserFlowServiceFactory gives to UserFlowService.
 */
package app.di5

import app.login.OnBoardingFlowReferenceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.UserFlowApi

internal object OnBoardingFlowReferenceProviderFactory : Function2<Scope, ParametersHolder, OnBoardingFlowReferenceProvider> {
    /**
     * Stateless object; parameterHolder is ignored and the default UserFlowApi definition is used.
     */
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): OnBoardingFlowReferenceProvider =
        OnBoardingFlowReferenceProvider(
            onBoardingRepository = factory.get(UserFlowApi::class, null, null),
        )
}
