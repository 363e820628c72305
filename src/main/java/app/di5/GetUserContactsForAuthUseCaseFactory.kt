/*
 * Creates a GetUserContactsForAuthUseCase on top of a ProcessAccountListFetcher, which Koin
 * resolves through its own factory in the same module.
 */
package app.di5

import app.login.GetUserContactsForAuthUseCase
import app.login.ProcessAccountListFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetUserContactsForAuthUseCaseFactory private constructor() :
        Function2<Scope, ParametersHolder, GetUserContactsForAuthUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserContactsForAuthUseCase {
        // Because the fetcher is itself a factory definition, each use case built here receives
        // its own new fetcher instance.
        return GetUserContactsForAuthUseCase(scope.get(ProcessAccountListFetcher::class, null, null))
    }

    companion object {
        val instance = GetUserContactsForAuthUseCaseFactory()
    }
}
