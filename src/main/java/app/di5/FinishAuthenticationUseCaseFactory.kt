/*
 * Builds a FinishAuthenticationUseCase from three scope lookups: a ClearOrRefreshSettingsUseCase,
 * the BaseActivity and a DeviceApiService.
 */
package app.di5

import app.login.BaseActivity
import app.login.ClearOrRefreshSettingsUseCase
import app.login.DeviceApiService
import app.login.FinishAuthenticationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinishAuthenticationUseCaseFactory : Function2<Scope, ParametersHolder, FinishAuthenticationUseCase> {
    /**
     * Resolving BaseActivity means this can only succeed in a scope that supplies an activity
     * instance; otherwise the lookup throws and nothing is built.
     */
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): FinishAuthenticationUseCase =
        FinishAuthenticationUseCase(
            clearOrRefreshSettingsUseCase = factory.get(ClearOrRefreshSettingsUseCase::class, null, null),
            baseActivity = factory.get(BaseActivity::class, null, null),
            stringProvider = factory.get(DeviceApiService::class, null, null),
        )
}
