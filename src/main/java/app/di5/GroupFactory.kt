package app.di5

import app.login.OnBoardingFlowStatusProvider
import sso.flow.UserFlowApi

/**
 * Builds an OnBoardingFlowStatusProvider from the UserFlowApi returned by factory.g; the
 * parameters argument is never consulted.
 */
internal object GroupFactory : (s80.a_2, p80.a_2) -> OnBoardingFlowStatusProvider {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): OnBoardingFlowStatusProvider = OnBoardingFlowStatusProvider(
        factory.g(UserFlowApi::class, null, null )
    )
}
