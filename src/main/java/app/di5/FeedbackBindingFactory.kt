package app.di5

import app.login.GetSettingUseCase
import app.settings3.AppSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the GetSettingUseCase (the feedback settings binding) over the AppSettingsRepository from the scope; passed parameters are
 * never read.
 */
internal object FeedbackBindingFactory : Function2<Scope, ParametersHolder, GetSettingUseCase> {
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): GetSettingUseCase =
        GetSettingUseCase(
            appSettingsRepository = factory.get(AppSettingsRepository::class, null, null),
        )
}
