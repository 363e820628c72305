package app.di5

import app.login.OnBoardingFlowReferenceProvider
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.UserFlowApi

/**
 * Builds an OnBoardingFlowReferenceProvider from the scope's UserFlowApi; call-site parameters are
 * never read or forwarded.
 */
internal object OnBoardingFlowReferenceProviderFactory : Function2<FactoryScope, ParametersHolder, OnBoardingFlowReferenceProvider> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): OnBoardingFlowReferenceProvider =
        OnBoardingFlowReferenceProvider(
            userFlowApi = factory.get(UserFlowApi::class, null, null),
        )
}
