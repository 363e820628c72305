/*
 * Builds a DecisionService from three dependencies resolved by class in the calling scope: the
 * Api, the ClientConfig and a DecisionStatusSource.
 */
package app.di5

import app.login.DecisionService
import app.login.DecisionStatusSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ClientConfig

internal object DecisionServiceFactory : Function2<Scope, ParametersHolder, DecisionService> {
    /**
     * Any passed parameters are ignored; an unregistered dependency makes Koin throw before the
     * service exists.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): DecisionService =
        DecisionService(
            api = factory.get(Api::class, null, null),
            clientConfig = factory.get(ClientConfig::class, null, null),
            decisionStatus = factory.get(DecisionStatusSource::class, null, null),
        )
}
