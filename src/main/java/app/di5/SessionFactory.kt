/*
 * Produces a SessionHolder from the ClientConfig the scope resolves with null qualifier and null
 * parameters; the incoming parameters are not forwarded.
 */
package app.di5

import app.login.SessionHolder
import sso.flow.ClientConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionFactory : (Scope, ParametersHolder) -> SessionHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): SessionHolder = SessionHolder(
        factory.get(ClientConfig::class, null, null )
    )
}
