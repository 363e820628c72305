/*
 * Wraps the ConfigApi resolved from the Koin scope in a new ConfigService each time the definition
 * is invoked.
 */
package app.di5

import login.ConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.ConfigApi

internal class ConfigServiceFactory private constructor() : Function2<Scope, ParametersHolder, ConfigService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigService {
        // Any parameters supplied at injection are ignored; only the ConfigApi lookup feeds the
        // constructor.
        return ConfigService(scope.get(ConfigApi::class, null, null))
    }

    companion object {
        val instance = ConfigServiceFactory()
    }
}
