/*
 * Builds a ScaDeviceAuthorizer, giving it the scope's ClientConfig as its loginRepository
 * argument, and parameters are ignored.
 */
package app.di5

import app.login.ScaDeviceAuthorizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object ScaDeviceAuthorizerFactory : Function2<Scope, ParametersHolder, ScaDeviceAuthorizer> {
    /**
     * A new authorizer is created on each call.
     */
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): ScaDeviceAuthorizer =
        ScaDeviceAuthorizer(
            loginRepository = factory.get(ClientConfig::class, null, null),
        )
}
