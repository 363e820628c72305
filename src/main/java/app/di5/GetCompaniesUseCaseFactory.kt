/*
 * Builds a GetCompaniesUseCase from the Api and the ClientConfig, both resolved from the calling
 * Koin scope on every request.
 */
package app.di5

import app.login.GetCompaniesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ClientConfig

internal class GetCompaniesUseCaseFactory private constructor() : Function2<Scope, ParametersHolder, GetCompaniesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCompaniesUseCase {
        // The Api goes first and the ClientConfig second, matching the use case's constructor. A
        // missing definition for either one makes the lookup throw.
        return GetCompaniesUseCase(
                scope.get(Api::class, null, null),
                scope.get(ClientConfig::class, null, null)
            )
    }

    companion object {
        val instance = GetCompaniesUseCaseFactory()
    }
}
