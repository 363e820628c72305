package app.di5

import app.tmx.session.SessionFlowSource
import parameter.ParametersHolder
import repository.SessionRepository
import scope.FactoryScope

/**
 * Builds a SessionFlowSource from the SessionRepository bound in the scope; passed parameters are
 * never read.
 */
internal object SessionFlowSourceFactory : Function2<FactoryScope, ParametersHolder, SessionFlowSource> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): SessionFlowSource =
        SessionFlowSource(factory.get(SessionRepository::class, null, null))
}
