/*
 * Builds a ClientConfigObserver on demand, passing it the ClientConfig found in the Koin scope
 * that asked for the observer.
 */
package app.di5

import login.ClientConfigObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigObserverFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigObserver {
        // Both nulls mean no qualifier and no parameters, so only the unqualified ClientConfig
        // definition can satisfy this lookup.
        return ClientConfigObserver(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = ClientConfigObserverFactory()
    }
}
