/*
 * Creates a DecisionStatusSource, the type that DecisionServiceFactory and
 * AuthStateResolverFactory look up, from the scope's ClientConfig.
 */
package app.di5

import app.login.DecisionStatusSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object DecisionStatusSourceFactory : Function2<Scope, ParametersHolder, DecisionStatusSource> {
    override fun invoke(
        factory: Scope,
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
