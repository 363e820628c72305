package app.di5

import app.login.CompositeHolder
import sso.flow.Api
import sso.flow.ClientConfig

/**
 * Builds a CompositeHolder from two lookups in constructor order, Api first, then ClientConfig;
 * parameters unread.
 */
internal object CompositeFactory : (s80.a_2, p80.a_2) -> CompositeHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): CompositeHolder = CompositeHolder(
        factory.g(Api::class, null, null ),
        factory.g(ClientConfig::class, null, null )
    )
}
