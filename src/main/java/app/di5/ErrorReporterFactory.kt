/*
 * Creates an ErrorReporter from the scope's ClientConfig each time it is invoked, ignoring
 * parameters.
 */
package app.di5

import app.login.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object ErrorReporterFactory : Function2<Scope, ParametersHolder, ErrorReporter> {
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): ErrorReporter =
        ErrorReporter(factory.get(ClientConfig::class, null, null))
}
