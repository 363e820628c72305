/*
 * Builds an ObserverHolder from the ConfigV0 that the scope resolves without a qualifier; the
 * parameters argument is not consulted.
 */
package app.di5

import app.login.ObserverHolder
import sso.flow.ConfigV0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserverFactory : (Scope, ParametersHolder) -> ObserverHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ObserverHolder = ObserverHolder(
        factory.get(ConfigV0::class, null, null )
    )
}
