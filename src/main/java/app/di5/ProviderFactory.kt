package app.di5

import app.login.ProviderHolder
import sso.flow.ConfigV0

/**
 * Builds a ProviderHolder from the ConfigV0 that factory.g returns; parameters is not read.
 */
internal object ProviderFactory : (s80.a_2, p80.a_2) -> ProviderHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ProviderHolder = ProviderHolder(
        factory.g(ConfigV0::class, null, null )
    )
}
