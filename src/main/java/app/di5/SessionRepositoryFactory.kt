/*
 * Builds a SessionRepository from three dependencies resolved in the calling Koin scope: the
 * ClientConfig, the SessionStore and the Api.
 */
package app.di5

import login.SessionRepository
import login.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ClientConfig

internal class SessionRepositoryFactory private constructor() : Function2<Scope, ParametersHolder, SessionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRepository {
        // The arguments follow the constructor's order of config, store, then Api. This differs
        // from SessionServiceFactory's order, so reordering these lookups would mismatch types.
        return SessionRepository(
                scope.get(ClientConfig::class, null, null),
                scope.get(SessionStore::class, null, null),
                scope.get(Api::class, null, null)
            )
    }

    companion object {
        val instance = SessionRepositoryFactory()
    }
}
