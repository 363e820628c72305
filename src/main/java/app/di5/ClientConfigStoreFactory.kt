/*
 * Produces a fresh ClientConfigStore per Koin request, backed by the ClientConfig resolved from
 * the requesting scope.
 */
package app.di5

import login.ClientConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigStoreFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigStore {
        return ClientConfigStore(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private. It is stateless, so one
         * shared instance suffices.
         */
        val instance = ClientConfigStoreFactory()
    }
}
