package app.di5

import app.login.OnBoardingFlowStatusProvider
import sso.flow.UserFlowApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an OnBoardingFlowStatusProvider from the UserFlowApi returned by factory.get; the
 * parameters argument is never consulted.
 */
internal object GroupFactory : (Scope, ParametersHolder) -> OnBoardingFlowStatusProvider {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): OnBoardingFlowStatusProvider = OnBoardingFlowStatusProvider(
        factory.get(UserFlowApi::class, null, null )
    )
}
