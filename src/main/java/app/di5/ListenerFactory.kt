/*
 * Builds a ListenerHolder around the ConfigV0 resolved from the scope with no qualifier or
 * parameters; the ParametersHolder passed in is ignored.
 */
package app.di5

import app.login.ListenerHolder
import sso.flow.ConfigV0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListenerFactory : (Scope, ParametersHolder) -> ListenerHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ListenerHolder = ListenerHolder(
        factory.get(ConfigV0::class, null, null )
    )
}
