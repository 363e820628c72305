/*
 * Creates a ClientConfigReader from the ClientConfig resolved in the calling scope, ignoring any
 * passed parameters.
 */
package app.di5

import login.ClientConfigReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigReaderFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigReader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigReader {
        return ClientConfigReader(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        /**
         * The shared instance; with the constructor private and no state held, one object serves
         * every call.
         */
        val instance = ClientConfigReaderFactory()
    }
}
