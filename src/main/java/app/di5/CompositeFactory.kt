/*
 * Koin factory function that builds a CompositeHolder from an Api and a ClientConfig resolved from
 * the given scope; parameters is never read.
 */
package app.di5

import app.login.CompositeHolder
import sso.flow.Api
import sso.flow.ClientConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeFactory : (Scope, ParametersHolder) -> CompositeHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): CompositeHolder = CompositeHolder(
        factory.get(Api::class, null, null ),
        factory.get(ClientConfig::class, null, null )
    )
}
