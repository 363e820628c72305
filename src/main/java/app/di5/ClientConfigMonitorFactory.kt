/*
 * Supplies Koin with a new ClientConfigMonitor for each request, wiring in whatever ClientConfig
 * the requesting scope resolves.
 */
package app.di5

import login.ClientConfigMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigMonitorFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigMonitor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigMonitor {
        // With no qualifier and no parameters, this gets the default ClientConfig definition, or
        // it throws if there is none.
        return ClientConfigMonitor(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = ClientConfigMonitorFactory()
    }
}
