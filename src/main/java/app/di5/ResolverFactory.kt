/*
 * Creates a ResolverHolder whose only constructor argument is the ClientConfig resolved from the
 * scope; the ParametersHolder is ignored.
 */
package app.di5

import app.login.ResolverHolder
import sso.flow.ClientConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResolverFactory : (Scope, ParametersHolder) -> ResolverHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ResolverHolder = ResolverHolder(
        factory.get(ClientConfig::class, null, null )
    )
}
