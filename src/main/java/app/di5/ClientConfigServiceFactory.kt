package app.di5

import app.login.ClientConfigService
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Wraps the resolved ClientConfig in a ClientConfigService; passed parameters are never read.
 */
internal object ClientConfigServiceFactory : Function2<FactoryScope, ParametersHolder, ClientConfigService> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ClientConfigService =
        ClientConfigService(clientConfig = factory.get(ClientConfig::class, null, null))
}
