package app.di5

import app.login.SessionHolder
import sso.flow.ClientConfig

/**
 * Builds a SessionHolder from the ClientConfig that factory.g returns; parameters is not read.
 */
internal object SessionFactory : (s80.a_2, p80.a_2) -> SessionHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): SessionHolder = SessionHolder(
        factory.g(ClientConfig::class, null, null )
    )
}
