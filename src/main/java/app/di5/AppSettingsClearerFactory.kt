package app.di5

import app.login.AppSettingsClearer
import app.settings3.AppSettingsRepository
import parameter.ParametersHolder
import scope.FactoryScope

/**
 * Builds an AppSettingsClearer over the AppSettingsRepository bound in the calling scope;
 * parameters are never read.
 */
internal object AppSettingsClearerFactory : Function2<FactoryScope, ParametersHolder, AppSettingsClearer> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): AppSettingsClearer =
        AppSettingsClearer(
            settingsRepository = factory.get(AppSettingsRepository::class, null, null),
        )
}
