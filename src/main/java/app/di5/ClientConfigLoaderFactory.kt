/*
 * Creates a ClientConfigLoader from the ClientConfig resolved in the calling Koin scope, and takes
 * nothing from the injection parameters.
 */
package app.di5

import login.ClientConfigLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ClientConfigLoaderFactory private constructor() : Function2<Scope, ParametersHolder, ClientConfigLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfigLoader {
        return ClientConfigLoader(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance. It holds no state, so every
         * resolution can share it.
         */
        val instance = ClientConfigLoaderFactory()
    }
}
