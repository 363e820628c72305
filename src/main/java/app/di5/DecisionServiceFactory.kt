package app.di5

import app.login.DecisionService
import app.login.DecisionStatusSource
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.Api
import sso.flow.ClientConfig

/**
 * Builds a DecisionService from the Api, the ClientConfig and the DecisionStatusSource; the latter
 * is itself built from the same ClientConfig binding.
 */
internal object DecisionServiceFactory : Function2<FactoryScope, ParametersHolder, DecisionService> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): DecisionService =
        DecisionService(
            api = factory.get(Api::class, null, null),
            clientConfig = factory.get(ClientConfig::class, null, null),
            decisionStatus = factory.get(DecisionStatusSource::class, null, null),
        )
}
