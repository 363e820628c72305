/*
 * Builds a ProcessAccountListFetcher from the scope's ClientConfig.
 * GetUserContactsForAuthUseCaseFactory resolves the fetcher through this factory.
 */
package app.di5

import app.login.ProcessAccountListFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ProcessAccountListFetcherFactory private constructor() : Function2<Scope, ParametersHolder, ProcessAccountListFetcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProcessAccountListFetcher {
        // A missing ClientConfig definition makes this lookup throw, which in turn fails any use
        // case that depends on the fetcher.
        return ProcessAccountListFetcher(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = ProcessAccountListFetcherFactory()
    }
}
