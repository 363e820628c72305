package app.di5

import app.login.BaseActivity
import app.login.ClearOrRefreshSettingsUseCase
import app.login.DeviceApiService
import app.login.FinishAuthenticationUseCase
import parameter.ParametersHolder
import scope.FactoryScope

/**
 * Builds a FinishAuthenticationUseCase; BaseActivity must be resolvable from the calling scope,
 * and the stringProvider argument receives the resolved DeviceApiService.
 */
internal object FinishAuthenticationUseCaseFactory : Function2<FactoryScope, ParametersHolder, FinishAuthenticationUseCase> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): FinishAuthenticationUseCase =
        FinishAuthenticationUseCase(
            clearOrRefreshSettingsUseCase = factory.get(ClearOrRefreshSettingsUseCase::class, null, null),
            baseActivity = factory.get(BaseActivity::class, null, null),
            stringProvider = factory.get(DeviceApiService::class, null, null),
        )
}
