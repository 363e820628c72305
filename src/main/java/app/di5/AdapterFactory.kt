package app.di5

import app.clientinfo.ClientInfoProvider
import clientinfo.ClientInfoSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ClientInfoSource, not a ClientInfoProvider, wrapping the provider that factory.get
 * returns; parameters is not read.
 */
internal object AdapterFactory : (Scope, ParametersHolder) -> ClientInfoSource {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ClientInfoSource = ClientInfoSource(
        factory.get(ClientInfoProvider::class, null, null )
    )
}
