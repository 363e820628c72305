package app.di5

import app.login.ResolverHolder
import sso.flow.ClientConfig

/**
 * Builds a ResolverHolder from the ClientConfig that factory.g returns; parameters is not read
 * here.
 */
internal object ResolverFactory : (s80.a_2, p80.a_2) -> ResolverHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ResolverHolder = ResolverHolder(
        factory.g(ClientConfig::class, null, null )
    )
}
