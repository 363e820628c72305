/*
 * Resolves the unqualified ClientConfig from the scope and passes it to ProfileHolder, the type
 * this factory returns; parameters stays unused.
 */
package app.di5

import app.login.ProfileHolder
import sso.flow.ClientConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QueryFactory : (Scope, ParametersHolder) -> ProfileHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ProfileHolder = ProfileHolder(
        factory.get(ClientConfig::class, null, null )
    )
}
