package app.di5

import app.login.ObserverHolder
import sso.flow.ConfigV0

/**
 * Builds an ObserverHolder from the ConfigV0 that factory.g returns; parameters is not read.
 */
internal object ObserverFactory : (s80.a_2, p80.a_2) -> ObserverHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ObserverHolder = ObserverHolder(
        factory.g(ConfigV0::class, null, null )
    )
}
