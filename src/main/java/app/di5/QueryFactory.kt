package app.di5

import app.login.ProfileHolder
import sso.flow.ClientConfig

/**
 * Builds a new ProfileHolder from the ClientConfig that factory.g returns; parameters is not read.
 */
internal object QueryFactory : (s80.a_2, p80.a_2) -> ProfileHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ProfileHolder = ProfileHolder(
        factory.g(ClientConfig::class, null, null )
    )
}
