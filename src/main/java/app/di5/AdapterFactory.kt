package app.di5

import app.clientinfo.ClientInfoProvider
import clientinfo.ClientInfoSource

/**
 * Builds a ClientInfoSource, not a ClientInfoProvider, wrapping the provider that factory.g
 * returns; parameters is not read.
 */
internal object AdapterFactory : (s80.a_2, p80.a_2) -> ClientInfoSource {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ClientInfoSource = ClientInfoSource(
        factory.g(ClientInfoProvider::class, null, null )
    )
}
