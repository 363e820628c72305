/*
 * Wraps the scope's SessionRepository in a SessionFlowSource; each invocation builds a new source
 * and ignores the passed parameters.
 */
package app.di5

import app.tmx.session.SessionFlowSource
import org.koin.core.parameter.ParametersHolder
import repository.SessionRepository
import org.koin.core.scope.Scope

internal object SessionFlowSourceFactory : Function2<Scope, ParametersHolder, SessionFlowSource> {
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): SessionFlowSource =
        SessionFlowSource(factory.get(SessionRepository::class, null, null))
}
