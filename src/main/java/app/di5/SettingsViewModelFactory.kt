/*
 * Supplies Koin with a new SettingsViewModel2 per request, constructed with the LoggerService
 * resolved from the calling scope.
 */
package app.di5

import app.apollo2.LoggerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import feature.settings.SettingsViewModel2

internal class SettingsViewModelFactory private constructor() : Function2<Scope, ParametersHolder, SettingsViewModel2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel2 {
        // The definition is registered under SettingsViewModel2, the return type, so consumers
        // request that type rather than one matching this factory's name.
        return SettingsViewModel2(scope.get(LoggerService::class, null, null))
    }

    companion object {
        val instance = SettingsViewModelFactory()
    }
}
