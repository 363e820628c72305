/*
 * Creates a DecisionStatus from the scope's ClientConfig; the decision service and auth resolver
 * factories here take DecisionStatusSource instead.
 */
package app.di5

import app.login.DecisionStatus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object DecisionStatusFactory : Function2<Scope, ParametersHolder, DecisionStatus> {
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): DecisionStatus =
        DecisionStatus(factory.get(ClientConfig::class, null, null))
}
