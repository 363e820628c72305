/*
 * Builds a ClientConfigService over the scope's ClientConfig on each invocation, and parameters
 * are not read.
 */
package app.di5

import login.ClientConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigServiceFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigService {
        // A null qualifier and null parameters ask Koin for the default ClientConfig definition.
        return ClientConfigService(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = ClientConfigServiceFactory()
    }
}
