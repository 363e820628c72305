/*
 * Supplies a new ProcessAccountListLoader per Koin request, wired with the ClientConfig resolved
 * from the requesting scope.
 */
package app.di5

import app.login.ProcessAccountListLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class ProcessAccountListLoaderFactory private constructor() : Function2<Scope, ParametersHolder, ProcessAccountListLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProcessAccountListLoader {
        // Injection parameters are ignored; only the unqualified ClientConfig lookup feeds the
        // constructor.
        return ProcessAccountListLoader(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = ProcessAccountListLoaderFactory()
    }
}
