package app.di5

import app.login.DecisionStatusSource
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds a DecisionStatusSource from the ClientConfig resolved in the calling scope; the supplied
 * parameters are never read.
 */
internal object DecisionStatusSourceFactory : Function2<FactoryScope, ParametersHolder, DecisionStatusSource> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): DecisionStatusSource =
        DecisionStatusSource(
            clientConfig = factory.get(
                clazz = ClientConfig::class,
                qualifier = null,
                parameters = null,
            ),
        )
}
