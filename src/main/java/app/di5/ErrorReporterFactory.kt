package app.di5

import app.login.ErrorReporter
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds an ErrorReporter from the resolved ClientConfig; passed parameters are never read.
 */
internal object ErrorReporterFactory : Function2<FactoryScope, ParametersHolder, ErrorReporter> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ErrorReporter =
        ErrorReporter(factory.get(ClientConfig::class, null, null))
}
