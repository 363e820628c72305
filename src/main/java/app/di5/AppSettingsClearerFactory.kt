/*
 * Creates an AppSettingsClearer around the AppSettingsRepository resolved from the calling scope.
 */
package app.di5

import app.login.AppSettingsClearer
import app.settings3.AppSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppSettingsClearerFactory : Function2<Scope, ParametersHolder, AppSettingsClearer> {
    /**
     * The null qualifier selects the unqualified repository definition, and parameterHolder goes
     * unused.
     */
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): AppSettingsClearer =
        AppSettingsClearer(
            appSettingsRepository = factory.get(AppSettingsRepository::class, null, null),
        )
}
