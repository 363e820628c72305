package app.di5

import app.login.DecisionStatus
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds a DecisionStatus from the resolved ClientConfig; call-site parameters are never read.
 */
internal object DecisionStatusFactory : Function2<FactoryScope, ParametersHolder, DecisionStatus> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): DecisionStatus =
        DecisionStatus(factory.get(ClientConfig::class, null, null))
}
