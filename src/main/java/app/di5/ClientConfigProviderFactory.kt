package app.di5

import app.login.ClientConfigProvider
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Wraps the resolved ClientConfig in a ClientConfigProvider; passed parameters are never read.
 */
internal object ClientConfigProviderFactory : Function2<FactoryScope, ParametersHolder, ClientConfigProvider> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ClientConfigProvider =
        ClientConfigProvider(clientConfig = factory.get(ClientConfig::class, null, null))
}
