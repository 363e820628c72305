/*
 * Wraps the unqualified ConfigV0 from the scope in a new ProviderHolder on each call; nothing from
 * parameters reaches the constructor.
 */
package app.di5

import app.login.ProviderHolder
import sso.flow.ConfigV0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProviderFactory : (Scope, ParametersHolder) -> ProviderHolder {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder
    ): ProviderHolder = ProviderHolder(
        factory.get(ConfigV0::class, null, null )
    )
}
