/*
 * Creates a ClientConfigProvider around the scope's ClientConfig each time it is invoked, and
 * parameters are ignored.
 */
package app.di5

import login.ClientConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigProviderFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigProvider {
        return ClientConfigProvider(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        /**
         * Single shared, stateless factory; the private constructor keeps other code from creating
         * more.
         */
        val instance = ClientConfigProviderFactory()
    }
}
