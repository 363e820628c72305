package app.di5

import app.login.ClientConfigReader
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Wraps the resolved ClientConfig in a ClientConfigReader; passed parameters are never read.
 */
internal object ClientConfigReaderFactory : Function2<FactoryScope, ParametersHolder, ClientConfigReader> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ClientConfigReader =
        ClientConfigReader(clientConfig = factory.get(ClientConfig::class, null, null))
}
