/*
 * Creates a SessionService on each Koin request from the Api, the ClientConfig and the
 * SessionStore resolved in the requesting scope.
 */
package app.di5

import login.SessionService
import login.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ClientConfig

internal class SessionServiceFactory private constructor() : Function2<Scope, ParametersHolder, SessionService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionService {
        // The Api comes first here, unlike in SessionRepositoryFactory. If any one of the three
        // definitions cannot be resolved, the whole construction throws.
        return SessionService(
                scope.get(Api::class, null, null),
                scope.get(ClientConfig::class, null, null),
                scope.get(SessionStore::class, null, null)
            )
    }

    companion object {
        val instance = SessionServiceFactory()
    }
}
