package app.di5

import app.login.ListenerHolder
import sso.flow.ConfigV0

/**
 * Builds a ListenerHolder from the ConfigV0 that factory.g returns; parameters is not read.
 */
internal object ListenerFactory : (s80.a_2, p80.a_2) -> ListenerHolder {
    override fun invoke(
        factory: s80.a_2,
        parameters: p80.a_2
    ): ListenerHolder = ListenerHolder(
        factory.g(ConfigV0::class, null, null )
    )
}
